// A stand-in for the Minecraft server's Bukkit API (see README.md), not the real thing.
package org.bukkit;

public class Note {

	public enum Tone {
		C
	}

	private final String text;

	private Note(String text){
		this.text = text;
	}

	public static Note sharp(int octave, Tone tone){
		return new Note(tone + "#" + octave);
	}

	public static Note flat(int octave, Tone tone){
		return new Note(tone + "b" + octave);
	}

	@Override
	public String toString(){
		return text;
	}
}
