/*
 * Immutable set of the five text styles that AppTheme builds and that callers read through
 * LocalTypography; data-class equality compares all five.
 */
package app.registry2

import strings.StringDecoder
import androidx.compose.ui.text.TextStyle

/**
 * 应用字体配置
 */
data class Typography(
    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle,
    val bodyStyle: TextStyle,
    val captionStyle: TextStyle,
    val boldStyle: TextStyle
) {
    /**
     * The label is joined from decoded segments, with each style's own toString placed between
     * them.
     */
    override fun toString(): String = StringDecoder.decode("HexmrkX}ts,rsvqepA") + titleStyle +
        StringDecoder.decode("0 wiqmFsphA") + subtitleStyle +
        StringDecoder.decode("0 fsphA") + bodyStyle +
        StringDecoder.decode("0 i|xveFsphA") + captionStyle +
        StringDecoder.decode("0 fpegoMxepmgA") + boldStyle + ")"
}
