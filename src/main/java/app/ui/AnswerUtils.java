/*
 * Maps a ResultState to UI decisions: whether to show a status view, whether a request is in
 * flight, which message to show, and values carried by Success. The message helpers pick one of
 * three caller-supplied strings by state. stateMessageOrDefaults$default blanks omitted messages
 * through a bit mask before delegating.
 */
package app.ui;

import app.notify.ResultState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public abstract class AnswerUtils {
    public static final boolean isDisplayable(ResultState state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        // Success, Idle, Cancelled and any other state give false.
        boolean displayable = state instanceof ResultState.Loading || state instanceof ResultState.Error || state instanceof ResultState.Empty;
        return displayable;
    }

    /**
     * True while a request is in flight; a null state counts as not loading.
     */
    public static final boolean isLoading(ResultState state) {
        return state instanceof ResultState.Loading;
    }

    public static final boolean isSuccessOrLoading(ResultState state) {
        // Unlike isLoading, a null state here fails the parameter check instead of returning
        // false.
        Intrinsics.checkNotNullParameter(state, "<this>");
        boolean successOrLoading = state instanceof ResultState.Loading || state instanceof ResultState.Success;
        return successOrLoading;
    }

    // Each set bit of the mask replaces the matching message with an empty string.
    public static String stateMessageOrDefaults$default(ResultState state, String loadingMsg, String emptyMsg, String errorMsg, int mask, Object unused) {
        // Example: mask 6 (bits 2 and 4) keeps loadingMsg and blanks emptyMsg and errorMsg, which
        // is the mask loadingMessage uses.
        if ((mask & 1) != 0) {
            loadingMsg = "";
        }

        if ((mask & 2) != 0) {
            emptyMsg = "";
        }

        if ((mask & 4) != 0) {
            errorMsg = "";
        }

        return stateMessageOrDefaults(state, loadingMsg, emptyMsg, errorMsg);
    }

    /**
     * Loading keeps loadingMsg by leaving the variable untouched; Empty and Error swap in their
     * own messages; Cancelled, Success and Idle yield an empty string.
     */
    public static final String stateMessageOrDefaults(ResultState state, String loadingMsg, String emptyMsg, String errorMsg) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(loadingMsg, "loadingMsg");
        Intrinsics.checkNotNullParameter(emptyMsg, "emptyMsg");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        if (!(state instanceof ResultState.Loading)) {
            if (state instanceof ResultState.Empty) {
                loadingMsg = emptyMsg;
            } else if (state instanceof ResultState.Error) {
                loadingMsg = errorMsg;
            } else {
                // Any other ResultState subtype throws NoWhenBranchMatchedException, so a new
                // state needs a branch here.
                if (!(state instanceof ResultState.Cancelled) && !(state instanceof ResultState.Success) && !(state instanceof ResultState.Idle)) {
                    throw new NoWhenBranchMatchedException();
                }
                loadingMsg = "";
            }
        }
        return loadingMsg;
    }

    public static final String loadingMessage(ResultState state, String loadingMsg) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(loadingMsg, "loadingMsg");
        // Mask 6 blanks the empty and error messages, so only a Loading state yields text. The
        // nulls passed for those two messages are replaced before stateMessageOrDefaults checks
        // them for null.
        return stateMessageOrDefaults$default(state, loadingMsg, null, null, 6, null);
    }

    /**
     * True while a request is running.
     */
    public static final boolean isInProgress(ResultState state) {
        return state instanceof ResultState.Loading;
    }

    /**
     * The text a Success carries, or the default for every other state (and for null).
     */
    public static final String getTitleOrDefault(ResultState state, String defaultTitle) {
        if (state instanceof ResultState.Success && ((ResultState.Success) state).getValue() instanceof String) {
            return (String) ((ResultState.Success) state).getValue();
        }
        return defaultTitle;
    }

    /**
     * True for a Success that carries true; every other state is false.
     */
    public static final boolean isTrue(ResultState state) {
        return state instanceof ResultState.Success && Boolean.TRUE.equals(((ResultState.Success) state).getValue());
    }
}
