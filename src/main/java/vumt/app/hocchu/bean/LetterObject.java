package vumt.app.hocchu.bean;

import java.util.Arrays;
import java.util.List;

/**
 * A letter of the alphabet and its pictured words.
 */
public class LetterObject {
	private String name;
	private List<Property> listProperties;

	public LetterObject(String name, Property... properties) {
		this.name = name;
		this.listProperties = Arrays.asList(properties);
	}

	public String getName() {
		return name;
	}

	public List<Property> getListProperties() {
		return listProperties;
	}
}
