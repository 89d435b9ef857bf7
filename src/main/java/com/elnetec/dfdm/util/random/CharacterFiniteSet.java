/*
 * Builds a finite set of characters from a pattern string and draws characters from it uniformly.
 */
package com.elnetec.dfdm.util.random;

import java.util.Vector;

public class CharacterFiniteSet extends FiniteSet {

	IRandomValueGenerator _characterGenerator;

	public CharacterFiniteSet(String charValues) {
		_values = new Vector<Object>(charValues.length());
		for (int i = 0; i < charValues.length(); i++) {
			// A range such as "a-c" adds a, b and c, and "\-" adds a literal '-'. Both forms are
			// recognised only when at least one more character follows the pair. Duplicate
			// characters stay as separate entries, which raises their chance.
			if (i < charValues.length() - 2) {
				if (charValues.charAt(i+1) == '-') {
					if (charValues.charAt(i) != '\\') {
						for (char c=charValues.charAt(i); c<=charValues.charAt(i+2); c++) {
						_values.add(new Character(c));
						}
						i+=2;
						continue;
					} else {
						_values.add(new Character('-'));
						i++;
						continue;
					}
				}
			}
			_values.add(new Character(charValues.charAt(i)));
		}
		_valueProbability = 1.0 / _values.size();

		FiniteSet characters = new FiniteSet(_values);

		_characterGenerator = RandomValueGeneratorCreator
				.createRandomValueGenerator(characters, false);
	}

	Object getRandomValue() throws RandomException {
		return _characterGenerator.getRandomValue();
	}
}
