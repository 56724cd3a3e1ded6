package vumt.app.hocchu.bean;

/**
 * A word that holds a letter, and the asset path of its picture.
 */
public class Property extends IllustrationObject {

	public Property(String name, String imagePath) {
		super(imagePath, name);
	}
}
