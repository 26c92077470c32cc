/*
 * Immutable value that wraps a non-null name and equals another Encoding exactly when their names
 * are equal.
 */
package app.event;

public final class Encoding {
    public final String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        String str = ((Encoding) obj).name;
        return this.name.equals(str);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps this consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Encoding{name=\"");
        return builder.append(this.name).append("\"}").toString();
    }

    /**
     * Rejecting null here is what lets equals and hashCode use name without checks.
     */
    public Encoding(String str) {
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }
}
