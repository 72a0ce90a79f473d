// Stand-in for Fresco's EncodedImage (renamed images.EncodedImageData): its buffer reference and source info.
package images;

import references.BufferReference;

public class EncodedImageData {
    public BufferReference bufferRef;
    public Object sourceInfo;

    public EncodedImageData(BufferReference bufferRef, Object sourceInfo) {
        this.bufferRef = bufferRef;
        this.sourceInfo = sourceInfo;
    }
}
