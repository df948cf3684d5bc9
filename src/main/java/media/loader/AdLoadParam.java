package media.loader;

/** Size wanted for the ad media, in pixels; 0 means match the container. */
public class AdLoadParam {
    private final int width;
    private final int height;

    /**
     * Both sizes are kept as given, with no range check on either.
     */
    public AdLoadParam(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
