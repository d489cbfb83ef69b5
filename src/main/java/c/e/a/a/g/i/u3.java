/*
 * Schema factory for message classes extending t3: a reports whether a class is one of them, and b
 * fetches its schema from the class's default instance.
 */
package c.e.a.a.g.i;

public final class u3 implements b5 {
	public static final u3 a = new u3();

	@Override
	public final boolean a(Class<?> messageType) {
		return t3.class.isAssignableFrom(messageType);
	}

	@Override
	public final c5 b(Class<?> messageType) {
		if (!t3.class.isAssignableFrom(messageType)) {
			String name = messageType.getName();
			throw new IllegalArgumentException(
					name.length() != 0 ? "Unsupported message type: ".concat(name)
					                   : new String("Unsupported message type: "));
		} else {
			try {
				Class<? extends t3> protoMessageType =
						messageType.asSubclass(t3.class);
				// The object from t3.k for the class has n called with 3, the schema slot in u0_2
				// and v0_2. Any failure is wrapped in a RuntimeException naming the class.
				return (c5) t3.k(protoMessageType).n(3,
						(Object) null, (Object) null);
			} catch (Exception err1) {
				String name2 = messageType.getName();
				throw new RuntimeException(name2.length() != 0 ? "Unable to get message info for ".concat(name2) : new String("Unable to get message info for "), err1);
			}
		}
	}
}
