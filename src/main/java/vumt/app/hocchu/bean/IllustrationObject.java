package vumt.app.hocchu.bean;

/**
 * One item of the letter screen's gallery: a picture and its word.
 */
public class IllustrationObject {
	private String imagePath;
	private String name;

	public IllustrationObject(String imagePath, String name) {
		this.imagePath = imagePath;
		this.name = name;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getName() {
		return name;
	}
}
