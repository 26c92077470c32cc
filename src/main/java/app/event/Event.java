/*
 * Immutable value of a non-null payload, a priority and optional product data, with equality and
 * hashing over all three.
 */
package app.event;

import com.google.android.datatransport.Priority;

public final class Event {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Object payload, Priority priority, ProductData productData) {
        // Only payload is checked for null. equals and hashCode also dereference priority, so a
        // null priority makes them throw NullPointerException, while productData may be null and
        // is compared null-safely.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
                ProductData otherData = event.productData;
                ProductData ownData = this.productData;
                if (ownData == null ? otherData == null : ownData.equals(otherData)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Uses the same three fields as equals, and a null productData contributes 0, so equal events
     * hash alike.
     */
    @Override
    public final int hashCode() {
        // 0xd5009d89 is the seed already combined with the hash of the null code
        int result = ((this.payload.hashCode() ^ 0xd5009d89) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData data = this.productData;
        return result ^ (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        // The code part is always printed as the literal null; the class has no such field.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
