/*
 * Serializable value object for a shop, holding one required name that alone decides equality and
 * hash.
 */
package app.model;

import java.io.Serializable;

/**
 * 利用したお店
 *
 * @property name お店の名称
 */
public final class Shop implements Serializable {
    private final String name;

    /**
     * インスタンスの生成
     *
     * @property name お店の名称
     */
    public Shop(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof Shop)) return false;
        final Shop shop = (Shop) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, shop.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash equals the name's String hash, so two shops with the same name hash alike and
        // compare equal.
        int result = name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Shop(name=" + name + ")";
    }
}
