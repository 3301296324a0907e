package app.api.request;

/**
 * Sent by name() as AT_KIND in auth queries, so renaming a constant changes what is sent.
 */
public enum ResultCode {
	A0001,
	A0002,
	A0004,
	A0005,
	A0006,
	;

	public static final ResultCode.Companion companion = new ResultCode.Companion((gb.j_2) null);
	private static final za.a_2 entries = za.b_2.a(values());

	public static final class Companion {

		private Companion() {
		}

		public Companion(gb.j_2 $constructor_marker) {
			this();
		}
	}
}
