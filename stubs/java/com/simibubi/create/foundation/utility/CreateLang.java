// Stand-in for Create's CreateLang.
package com.simibubi.create.foundation.utility;

import net.createmod.catnip.lang.*;

public final class CreateLang {
	private CreateLang() {}

	/**
	 * This builder has no mod namespace, unlike Create's.
	 */
	public static LangBuilder builder() {
		return new LangBuilder();
	}
}
