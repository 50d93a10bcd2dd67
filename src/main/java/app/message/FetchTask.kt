/*
 * Holds sixteen nullable text and numeric fields of a fetched entry and renders them as one
 * readable string.
 */
package app.message

import app.strings.ReviewConfig

data class FetchTask(
   val title: String?,
   val subtitle: String?,
   val timestamp: Long,
   val author: String?,
   val category: String?,
   val url: String?,
   val avatarUrl: String?,
   val likeCount: Int,
   val coverUrl: String?,
   val thumbUrl: String?,
   val contentTitle: String?,
   val contentText: String?,
   val contentUrl: String?,
   val extra: String?,
   val sortKey: String?,
   val footer: String?
) {
   // Only the prefix goes through ReviewConfig; the separators are appended as stored.
   override fun toString(): String {
      // Fields are appended in declaration order, each followed by the stored separator for the
      // next slot, and StringBuilder writes a null field as the text null.
      val builder = StringBuilder()
      builder.append(ReviewConfig.decodeString("WleviPmziVssqExxeglqirxHexe,wirhivYmhA"))
      builder.append(title).append("0 s{rivYmhA")
      builder.append(subtitle).append("0 wirhXmqiwxeqtA")
      builder.append(timestamp).append("0 s{rivRmgoReqiA")
      builder.append(author).append("0 pmziMhA")
      builder.append(category).append("0 gszivYvpA")
      builder.append(url).append("0 xmxpiA")
      builder.append(avatarUrl).append("0 vssqX}tiA")
      builder.append(likeCount).append("0 keqiPsksYvpA")
      builder.append(coverUrl).append("0 fkGspsvWxevxA")
      builder.append(thumbUrl).append("0 fkGspsvIrhA")
      builder.append(contentTitle).append("0 fxrFkGspsvWxevxA")
      builder.append(contentText).append("0 fxrFkGspsvIrhA")
      builder.append(contentUrl).append("0 fxrXi|xGspsvA")
      builder.append(extra).append("0 wgiriA")
      builder.append(sortKey).append("0 vssqKeqiMhA")
      // The footer is the only field with no separator after it; a closing parenthesis ends the
      // text.
      return builder.append(footer).append(')').toString()
   }
}
