package game.ads;

/**
 * An ad network named in the settings, with its weight: the heavier, the sooner it is tried.
 */
public class AdEntry {
  public final String name;
  public final int weight;

  public AdEntry(String name, int weight) {
    this.name = name;
    this.weight = weight;
  }
}
