/*
 * Chooses display text from a franchise type. A Standard type yields the caller's default, an
 * Exclusive type yields its franchise's name, and any other subtype throws
 * NoWhenBranchMatchedException. stateTextOrDefault makes the same choice for the franchise type of
 * a QuoValue.
 */
package app.ui;

import app.entity.QuoValueEntity;
import app.model.QuoValue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public abstract class ExpirationDateHelper {
    public static final String textOrDefault(QuoValueEntity.FranchiseInfo franchiseType, String defaultText) {
        Intrinsics.checkNotNullParameter(franchiseType, "<this>");
        Intrinsics.checkNotNullParameter(defaultText, "default");
        String text;
        if (franchiseType instanceof QuoValueEntity.FranchiseInfo.Standard) {
            text = defaultText;
        } else {
            if (!(franchiseType instanceof QuoValueEntity.FranchiseInfo.Exclusive)) {
                throw new NoWhenBranchMatchedException();
            }

            // Example: an Exclusive whose franchise is named X returns X, whatever defaultText is.
            text = ((QuoValueEntity.FranchiseInfo.Exclusive)franchiseType).franchise().getName();
        }

        return text;
    }

    public static final String stateTextOrDefault(QuoValue cardValue, String defaultText) {
        Intrinsics.checkNotNullParameter(cardValue, "<this>");
        Intrinsics.checkNotNullParameter(defaultText, "default");
        String text;
        QuoValueEntity.FranchiseInfo franchiseType = cardValue.getFranchiseType();
        if (franchiseType instanceof QuoValueEntity.FranchiseInfo.Standard) {
            text = defaultText;
        } else {
            if (!(franchiseType instanceof QuoValueEntity.FranchiseInfo.Exclusive)) {
                throw new NoWhenBranchMatchedException();
            }

            // The cast assumes that getFranchiseType returns the same Exclusive value as the one
            // just checked.
            text = ((QuoValueEntity.FranchiseInfo.Exclusive)cardValue.getFranchiseType()).franchise().getName();
        }

        return text;
    }
}
