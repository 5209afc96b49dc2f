package game.ads;

/**
 * Why an ad failed to arrive: the network's own error code.
 */
public class AdError {
  public final int code;

  public AdError(int code) {
    this.code = code;
  }
}
