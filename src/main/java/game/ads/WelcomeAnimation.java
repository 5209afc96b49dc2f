package game.ads;

import android.view.animation.AlphaAnimation;

/**
 * The launch welcome strip fading out, half a second, staying gone.
 */
public class WelcomeAnimation extends AlphaAnimation {
  public WelcomeAnimation() {
    super(1f, 0f);
    setDuration(500);
    setFillAfter(true);
  }
}
