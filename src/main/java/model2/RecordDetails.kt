/*
 * Data holder whose defaults allow a no-argument instance; begin, finish and size can change after
 * construction.
 */
package model2

data class RecordDetails(
    val name: String? = "",
    val summary: String? = "",
    val note: String? = "",
    val active: Boolean = false,
    var begin: Long = 0L,
    var finish: Long = 0L,
    var size: Int = 0,
    val rank: Int = 0,
    val caption: String? = "",
    val priority: Int = 0,
    val region: ReportChannel? = ReportChannel.Agora
)
