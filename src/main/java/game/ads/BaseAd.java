package game.ads;

/**
 * An ad of any network, banner or interstitial, as its AdListener is told of it.
 */
public interface BaseAd {
}
