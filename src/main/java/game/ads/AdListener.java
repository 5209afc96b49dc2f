package game.ads;

/**
 * Told what becomes of an ad: it arrived, it failed with an error, or its screen was closed.
 */
public interface AdListener {
  void onReceiveAd(BaseAd ad);

  void onFailedToReceiveAd(BaseAd ad, AdError error);

  void onDismissScreen(BaseAd ad);
}
