package jp.calterio.android.quocardpay.presenter.main.codeinput

/**
 * What the code input field says about the typed value code.
 */
enum class ValidationState {
    /** Nothing to show: not checked yet, or the field has focus again. */
    None,

    /** A well-formed value code: 16 characters of A-Z and 0-9. */
    Valid,

    /** Shorter than a value code, which includes an empty field. */
    ShortLength,

    /** Long enough, but not a value code. */
    InvalidCode,
}
