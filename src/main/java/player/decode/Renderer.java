/*
 * Contract shared by the frame renderers: geometry from a Frame, plane uploads, drawing,
 * presenting, resizing and release.
 */
package player.decode;

public interface Renderer {
    void draw();

   void updateTransform(Frame video);

    void uploadFrame(int width, int height, byte[] data, byte[] uData, byte[] vData);

    void swapBuffers();

    void release();

    void drawBlank();

    void setSize(int width, int height);

    int getTextureId();

    void deleteTextures();
}
