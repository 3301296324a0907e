/*
 * Pairs an UncheckedMailAddress with an Acceptance. Both are required non-null, and equality and
 * hash depend on both through their own equals and hashCode.
 */
package app.model;

/**
 * お客様情報
 *
 * @property mailAddress メールアドレス
 * @property acceptance 利用規約の同意
 */
public final class UserInfo {
    private final UncheckedMailAddress mailAddress;
    private final Acceptance acceptance;

    /**
     * インスタンスの生成
     *
     * @property mailAddress メールアドレス
     * @property acceptance お客様が同意した利用規約
     */
    public UserInfo(UncheckedMailAddress mailAddress, Acceptance acceptance) {
        // Each argument is checked before any field is assigned, so passing null throws and no
        // instance is created.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acceptance, "acceptance");
        this.mailAddress = mailAddress;
        this.acceptance = acceptance;
    }

    public final Acceptance getAcceptance() {
        return this.acceptance;
    }

    public final UncheckedMailAddress getMailAddress() {
        return this.mailAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof UserInfo)) return false;
        final UserInfo userInfo = (UserInfo) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(mailAddress, userInfo.mailAddress)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(acceptance, userInfo.acceptance)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = mailAddress.hashCode();
        // Combines both fields as 31 × mailAddress.hashCode() + acceptance.hashCode(), which stays
        // consistent with the fields that equals compares.
        result = result * 31 + acceptance.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints both fields through their own toString, so the text includes whatever those
        // classes choose to show.
        return "UserInfo(mailAddress=" + mailAddress + ", acceptance=" + acceptance + ')';
    }
}
