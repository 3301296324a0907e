package app.ui;

import app.entity.ValueEntity;
import app.model.CardValue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public abstract class ExpirationDateHelper {
    /**
     * Standard gives defaultText and Exclusive gives its franchise name. Any other subtype throws.
     */
    public static final String textOrDefault(ValueEntity.FranchiseType franchiseType, String defaultText) {
        Intrinsics.checkNotNullParameter(franchiseType, "<this>");
        Intrinsics.checkNotNullParameter(defaultText, "default");
        String text;
        if (franchiseType instanceof ValueEntity.FranchiseType.Standard) {
            text = defaultText;
        } else {
            if (!(franchiseType instanceof ValueEntity.FranchiseType.Exclusive)) {
                throw new NoWhenBranchMatchedException();
            }

            text = ((ValueEntity.FranchiseType.Exclusive)franchiseType).getFranchise().getName();
        }

        return text;
    }

    /**
     * Same rule as textOrDefault, applied to the card value's franchise type.
     */
    public static final String stateTextOrDefault(CardValue cardValue, String defaultText) {
        Intrinsics.checkNotNullParameter(cardValue, "<this>");
        Intrinsics.checkNotNullParameter(defaultText, "default");
        String text;
        ValueEntity.FranchiseType franchiseType = cardValue.getFranchiseType();
        if (franchiseType instanceof ValueEntity.FranchiseType.Standard) {
            text = defaultText;
        } else {
            if (!(franchiseType instanceof ValueEntity.FranchiseType.Exclusive)) {
                throw new NoWhenBranchMatchedException();
            }

            text = ((ValueEntity.FranchiseType.Exclusive)cardValue.getFranchiseType()).getFranchise().getName();
        }

        return text;
    }
}
