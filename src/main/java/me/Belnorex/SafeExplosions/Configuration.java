/*
 * Holds the plug-in's settings in an insertion-ordered map that is saved to config.yml in its data
 * folder. parse returns a key's value, first storing the given default when the key is absent.
 * save writes every stored key back as YAML, so defaults asked for before saving end up in the
 * file.
 */
package me.Belnorex.SafeExplosions;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
	
	private File file;
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	
	public Configuration(SafeExplosions plugin){
		file = new File(plugin.getDataFolder(), "config.yml");
	}
	
	public boolean exists(){
		return file.exists();
	}
	
	public void load(){
		try {
			// Merges without clearing, so keys absent from the file keep their earlier values; a
			// missing file raises UncheckedIOException, which is why callers can check exists
			// first.
			Map<String, Object> read = new Yaml().load(Files.readString(file.toPath()));
			if (read != null)
				values.putAll(read);
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T> T parse(String key, T def){
		values.putIfAbsent(key, def);
		return (T) values.get(key);
	}
	
	public void save(){
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml().dump(values));
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
