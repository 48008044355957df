package tcking.github.com.giraffeplayer.example;

/**
 * Factors are in bytes. 1024 * 1024 * 1024 still fits in an int before widening to long; the
 * terabyte factor is a long product.
 */
public enum FileSizeUnit {
    B(1),
    KB(1024),
    MB(1024 * 1024),
    GB(1024 * 1024 * 1024),
    TB(1024L * 1024 * 1024 * 1024);

    private long factor;

    private FileSizeUnit(long factor) {
        this.factor = factor;
    }

    public long getFactor() {
        return factor;
    }
}
