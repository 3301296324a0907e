/*
 * Root of the use-case hierarchy: execute takes RequestValues and returns an RxJava Single.
 * EmptyRequestValue and EmptyResponseValue are single-instance enums that stand for a request or
 * response carrying no data.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class UseCase {
    protected abstract io.reactivex.Single execute(UseCase.RequestValues requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public enum EmptyRequestValue implements RequestValues {
        INSTANCE;

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public enum EmptyResponseValue implements ResponseValue {
        INSTANCE;

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
