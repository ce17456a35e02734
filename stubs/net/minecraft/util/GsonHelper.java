// Stand-in for Minecraft.
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class GsonHelper {
	/** Every copy of the JSON file on the classpath, as packs stack them; none when it is missing. */
	public static List<JsonObject> readAll(String path) {
		List<JsonObject> files = new ArrayList<>();
		try {
			Enumeration<URL> urls = GsonHelper.class.getClassLoader().getResources(path);
			while (urls.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					files.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return files;
	}
}
