// Stand-in for Fresco's CloseableImage (renamed images.DecodedImage).
package images;

public interface DecodedImage {
}
