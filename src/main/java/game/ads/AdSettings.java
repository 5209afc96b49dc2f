package game.ads;

/**
 * The ad SDK's settings for this run: the order flag that showGameAd keeps between its order 0
 * and order 1 calls, and the time the session started, from which the banner delay counts.
 */
public class AdSettings {
  private int orderFlag = 0;
  private long startTime = 0;

  /** Starts the session's clock now. */
  public void refresh() {
    startTime = System.currentTimeMillis();
  }

  public long getStartTime() {
    return startTime;
  }

  public int getOrderFlag() {
    return orderFlag;
  }

  public void setOrderFlag(int orderFlag) {
    this.orderFlag = orderFlag;
  }
}
