// Renamed com.facebook.appevents.aam.MetadataRule (served by facebook-core): the user data rules
// the app events SDK fetched; key() is the rule's name.
package rules

import com.facebook.appevents.aam.MetadataRule

class UserDataRule private constructor(private val rule: MetadataRule) {
    fun key(): String = rule.name

    companion object {
        @JvmStatic
        fun rules(): Set<UserDataRule> = MetadataRule.getRules().mapTo(LinkedHashSet()) { UserDataRule(it) }
    }
}
