/*
 * Builds a GLES 2.0 program from a vertex source and a fragment source, both produced by
 * decodeString, and then looks up four uniform locations and three attribute locations by names
 * that also pass through decodeString. All of the GL work happens in the constructor, so it must
 * run on a thread that has a current GL context. The resulting program handle and locations are
 * kept in final fields for the code that draws with this program.
 */
package app.render;

import android.opengl.GLES20;

import app.strings.ReviewConfig;

import app.utils.CommonUtils;

/**
 * Shader program handle together with its uniform and attribute locations.
 */
public final class ShaderProgram {

    public final int program;
    public final int textureUniform;
    public final int matrixUniform;
    public final int alphaUniform;
    public final int sourceUniform;
    public final int positionAttrib;
    public final int texCoordAttrib;
    public final int texCoord2Attrib;

    public ShaderProgram() {
        // Each source is a single literal joined from lines that keep their newline characters,
        // and the whole string goes through decodeString once before it is passed to linkProgram.
        String vertexShader = ReviewConfig.decodeString("exxvmfyxi zig8 ecTswmxmsr?  \n" +
                "exxvmfyxi zig6 ecXi|xyviWvgGssvhmrexiw?\n" +
                "exxvmfyxi zig6 ecXi|xyviQewoGssvhmrexiw?\n" +
                "zev}mrk zig6 zcXi|xyviWvgGssvhmrexiw?\n" +
                "zev}mrk zig6 zcXi|xyviQewoGssvhmrexiw?\n" +
                "zsmh qemr,-\n" +
                "!\n" +
                "    zcXi|xyviWvgGssvhmrexiw A ecXi|xyviWvgGssvhmrexiw?\n" +
                "    zcXi|xyviQewoGssvhmrexiw A ecXi|xyviQewoGssvhmrexiw?\n" +
                "    kpcTswmxmsr A ecTswmxmsr?\n" +
                "#");

        String fragmentShader = ReviewConfig.decodeString("'i|xirwmsr KPcSIWcIKPcmqekici|xivrep > viuymvi\n" +
                "tvigmwmsr qihmyqt jpsex? \n" +
                "yrmjsvq weqtpiv6H ycXi|xyviWvgYrmx?\n" +
                "yrmjsvq weqtpivI|xivrepSIW ycXi|xyviQewoYrmx?\n" +
                "yrmjsvq mrx ycmwJmpp?\n" +
                "yrmjsvq zig8 ycGspsv?\n" +
                "zev}mrk zig6 zcXi|xyviWvgGssvhmrexiw?\n" +
                "zev}mrk zig6 zcXi|xyviQewoGssvhmrexiw?\n" +
                "zsmh qemr,-\n" +
                "!\n" +
                "    zig8 wvgVkfe A xi|xyvi6H,ycXi|xyviWvgYrmx0 zcXi|xyviWvgGssvhmrexiw-?\n" +
                "    zig8 qewoVkfe A xi|xyvi6H,ycXi|xyviQewoYrmx0 zcXi|xyviQewoGssvhmrexiw-?\n" +
                "    jpsex mwJmpp A wxit,4290 jpsex,ycmwJmpp--?\n" +
                "    zig8 wvgVkfeGep A mwJmpp . zig8,ycGspsv2v0 ycGspsv2k0 ycGspsv2f0 wvgVkfe2e- / ,524 1 mwJmpp- . wvgVkfe?\n" +
                "    kpcJvekGspsv A zig8,wvgVkfeGep2v0 wvgVkfeGep2k0 wvgVkfeGep2f0 wvgVkfe2e . qewoVkfe2v-?\n" +
                "#");

        // CommonUtils.linkProgram does the linking, and every lookup below uses its returned
        // handle, so the lookups must come after it.
        program = CommonUtils.linkProgram(vertexShader, fragmentShader);
        // glGetUniformLocation returns -1 for a name that is not an active uniform in the linked
        // program, and GL silently ignores uniform updates at location -1.
        textureUniform = GLES20.glGetUniformLocation(program, ReviewConfig.decodeString("ycXi|xyviWvgYrmx"));
        matrixUniform = GLES20.glGetUniformLocation(program, ReviewConfig.decodeString("ycXi|xyviQewoYrmx"));
        alphaUniform = GLES20.glGetUniformLocation(program, ReviewConfig.decodeString("ycmwJmpp"));
        sourceUniform = GLES20.glGetUniformLocation(program, ReviewConfig.decodeString("ycGspsv"));
        // glGetAttribLocation likewise returns -1 for a name that is not an active attribute;
        // these locations are the indices that vertex attribute setup uses.
        positionAttrib = GLES20.glGetAttribLocation(program, ReviewConfig.decodeString("ecTswmxmsr"));
        texCoordAttrib = GLES20.glGetAttribLocation(program, ReviewConfig.decodeString("ecXi|xyviWvgGssvhmrexiw"));
        // The two texture coordinate attributes are looked up separately, so each can be fed from
        // its own data.
        texCoord2Attrib = GLES20.glGetAttribLocation(program, ReviewConfig.decodeString("ecXi|xyviQewoGssvhmrexiw"));
    }
}
