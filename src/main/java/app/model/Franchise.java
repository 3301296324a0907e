/*
 * Holds a member store's two name strings as a serializable value object. Both strings are
 * required non-null, and both decide equality and hash.
 */
package app.model;

import java.io.Serializable;

/**
 * 加盟店の情報
 *
 * @property name 店舗名称
 * @property code 括弧つき店舗名
 */
public final class Franchise implements Serializable {
    private final String name;
    private final String code;

    /**
     * インスタンスの生成
     *
     * @property name 店舗名称
     * @property code 括弧つき店舗名
     */
    public Franchise(String name, String code) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        this.name = name;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof Franchise)) return false;
        final Franchise franchise = (Franchise) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, franchise.name)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(code, franchise.code)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the name's hash plus the code's hash, using the same two fields
        // that equals compares, so equal objects always hash alike.
        int result = name.hashCode();
        result = result * 31 + code.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // For example, name N and code C give Franchise(name=N, code=C).
        return "Franchise(name=" + name + ", code=" + code + ')';
    }
}
