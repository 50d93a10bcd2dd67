/*
 * Holds three supervisor settings that default to off or empty. Equality, hashing and the readable
 * string are written by hand in the form a data class would generate.
 */
package app.supervisor

class SupervisorConfig(val enable: Boolean = false, val autoCreate: Boolean = false, val lruKillerWhiteList: List<String> = emptyList()) {
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is SupervisorConfig) {
         return false
      } else {
         if (this.enable != other.enable) {
            return false
         } else if (this.autoCreate != other.autoCreate) {
            return false
         } else {
            // List equality is used here, so entry order and duplicates both affect the result.
            return this.lruKillerWhiteList == other.lruKillerWhiteList
         }
      }
   }

   override fun hashCode(): Int {
      // Example: enable true and autoCreate false give (1*31+0)*31 = 961, plus the hash of the
      // list.
      return ((if (this.enable) 1 else 0) * 31 + (if (this.autoCreate) 1 else 0)) * 31 +
         this.lruKillerWhiteList.hashCode()
   }

   override fun toString(): String {
      return "SupervisorConfig(enable=" + this.enable + ", autoCreate=" + this.autoCreate + ", lruKillerWhiteList=" + this.lruKillerWhiteList + ")"
   }
}
