// Stand-in for Fresco's QualityInfo (renamed images.ImageQuality).
package images;

public interface ImageQuality {
}
