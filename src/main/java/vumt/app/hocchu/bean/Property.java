package vumt.app.hocchu.bean;

/**
 * A word that holds a letter, and the asset path of its picture.
 */
public class Property {
	private String name;
	private String imagePath;

	public Property(String name, String imagePath) {
		this.name = name;
		this.imagePath = imagePath;
	}

	public String getName() {
		return name;
	}

	public String getImagePath() {
		return imagePath;
	}
}
