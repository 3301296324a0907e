/*
 * States of an asynchronous result. Five stateless singletons (Cancelled, Empty, Error, Loading,
 * Idle) are told apart by identity. Success carries a value, possibly null, and uses value
 * equality.
 */
package app.notify;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResultState {

   public ResultState(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   private ResultState() {
   }

   public static final class Cancelled extends ResultState {
      public static final Cancelled INSTANCE = new Cancelled();

      private Cancelled() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Empty extends ResultState {
      public static final Empty INSTANCE = new Empty();

      private Empty() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Error extends ResultState {
      public static final Error INSTANCE = new Error();

      private Error() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Loading extends ResultState {
      public static final Loading INSTANCE = new Loading();

      private Loading() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Idle extends ResultState {
      public static final Idle INSTANCE = new Idle();

      private Idle() {
         super((DefaultConstructorMarker) null);
      }
   }

   public static final class Success extends ResultState {
      private final Object value;

      public Success(Object value) {
         super((DefaultConstructorMarker) null);
         this.value = value;
      }

      public final Object getValue() {
         return this.value;
      }

      /**
       * Compares only the wrapped value; two Successes holding null are equal.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Success)) {
            return false;
         } else {
            Success stoodOut = (Success) other;
            if (!Intrinsics.areEqual(this.value, stoodOut.value)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         Object value = this.value;
         // A null value hashes to 0, matching equals treating null values as equal.
         return value == null ? 0 : value.hashCode();
      }

      public String toString() {
         return "Success(value=" + this.value + ')';
      }
   }
}
