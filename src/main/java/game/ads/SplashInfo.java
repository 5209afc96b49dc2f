package game.ads;

/**
 * A splash the self ad may show: its image, which may be empty.
 */
public class SplashInfo {
  public final String image;

  public SplashInfo(String image) {
    this.image = image;
  }
}
