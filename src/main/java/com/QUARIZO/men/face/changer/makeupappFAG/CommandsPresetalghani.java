/*
 * Maps command numbers to shared command objects in one static table, filled once when the class
 * loads; screens look a command up by number and pass it to ImageProcessor.runCommand.
 */
package com.QUARIZO.men.face.changer.makeupappFAG;

import android.util.SparseArray;

import com.QUARIZO.men.face.changer.imagecommandsFAG.EmbossCommand;
import com.QUARIZO.men.face.changer.imagecommandsFAG.EmptyCommand;
import com.QUARIZO.men.face.changer.imagecommandsFAG.EngravingCommand;
import com.QUARIZO.men.face.changer.imagecommandsFAG.GaussianBlurCommand;
import com.QUARIZO.men.face.changer.imagecommandsFAG.HairColorCommand;
import com.QUARIZO.men.face.changer.imagecommandsFAG.ImageProcessingCommand;
import com.QUARIZO.men.face.changer.imagecommandsFAG.MeanRemovableCommand;
import com.QUARIZO.men.face.changer.imagecommandsFAG.MirrorCommand;
import com.QUARIZO.men.face.changer.imagecommandsFAG.RotateFlyCommand;

/**
 * The program's image commands by number: the arc menu's hair colours (6, 7, 19, 8 and 9, in the
 * colours of UtilsFAG.hairColor) and the effects screen's effects, from FIRST_EFFECT on in the order
 * of the string array "effects".
 */
public class CommandsPresetalghani {

	/**
	 * Effect i of the string array "effects" is key 10 + i, so the eight effects put below take
	 * keys 10 through 17.
	 */
	public static final int FIRST_EFFECT = 10;

	public static final SparseArray<ImageProcessingCommand> Preset = new SparseArray<ImageProcessingCommand>();

	static {
		Preset.put(6, new HairColorCommand(0xFFD32F2F));
		Preset.put(7, new HairColorCommand(0xFFFFD54F));
		// Key 19 lies past the effect block. A tenth effect (10 + 9) would land on 19 and, being
		// put later, would replace this colour.
		Preset.put(19, new HairColorCommand(0xFF8D6E63));
		Preset.put(8, new HairColorCommand(0xFF1E88E5));
		Preset.put(9, new HairColorCommand(0xFF43A047));

		// The empty command returns the very bitmap it is given, so choosing it shows the picture
		// with no effect.
		Preset.put(FIRST_EFFECT, new EmptyCommand());
		Preset.put(FIRST_EFFECT + 1, new EmbossCommand());
		Preset.put(FIRST_EFFECT + 2, new EngravingCommand());
		Preset.put(FIRST_EFFECT + 3, new GaussianBlurCommand());
		Preset.put(FIRST_EFFECT + 4, new MeanRemovableCommand());
		Preset.put(FIRST_EFFECT + 5, new MirrorCommand());
		Preset.put(FIRST_EFFECT + 6, new MirrorCommand(MirrorCommand.FLIP_VERTICAL));
		Preset.put(FIRST_EFFECT + 7, new RotateFlyCommand(90));
	}
}
