// Stand-in for TFMG's TFMGTexts: goggle texts.
package com.drmangotea.tfmg.base.lang;

import com.simibubi.create.foundation.utility.*;
import net.createmod.catnip.lang.*;

public final class TFMGTexts {
	private TFMGTexts() {}

	public static final class Vat {
		public static LangBuilder attachments() {
			return CreateLang.builder().text("Attachments:");
		}
	}
}
