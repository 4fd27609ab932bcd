// Stand-in for Forge's Configuration (host not available here).
package forge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;


public class Configuration {

    public Map categories = new TreeMap();
    private final File file;

    public Configuration(File file) {
        this.file = file;
        categories.put("general", new TreeMap());
        categories.put("block", new TreeMap());
        categories.put("item", new TreeMap());
    }

    public Property getOrCreateProperty(String key, String category, String defaultValue) {
        Map props = (Map) categories.get(category);
        if (props == null) {
            categories.put(category, props = new TreeMap());
        }
        if (!props.containsKey(key)) {
            Property prop = new Property();
            prop.name = key;
            prop.value = defaultValue;
            props.put(key, prop);
        }
        return (Property) props.get(key);
    }

    public void load() {
        try {
            if (!file.exists()) {
                return;
            }
            BufferedReader in = new BufferedReader(new FileReader(file));
            Map props = null;
            for (String line; (line = in.readLine()) != null;) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.startsWith("#") || line.length() == 0) {
                    continue;
                } else if (line.endsWith("{")) {
                    String name = line.substring(0, line.length() - 1).trim();
                    if ((props = (Map) categories.get(name)) == null) {
                        categories.put(name, props = new TreeMap());
                    }
                } else if (line.equals("}")) {
                    props = null;
                } else if (props != null && eq > 0) {
                    Property prop = new Property();
                    prop.name = line.substring(0, eq).trim();
                    prop.value = line.substring(eq + 1);
                    props.put(prop.name, prop);
                }
            }
            in.close();
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    public void save() {
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Writer out = new FileWriter(file);
            out.write("# Configuration file\r\n# Generated on " + DateFormat.getInstance().format(new Date()) + "\r\n\r\n");
            for (Iterator it = categories.entrySet().iterator(); it.hasNext();) {
                Map.Entry category = (Map.Entry) it.next();
                out.write("####################\r\n# " + category.getKey() + " \r\n####################\r\n\r\n");
                out.write(category.getKey() + " {\r\n");
                for (Object o : ((Map) category.getValue()).values()) {
                    out.write("   " + ((Property) o).name + "=" + ((Property) o).value + "\r\n");
                }
                out.write("}\r\n\r\n");
            }
            out.close();
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }
}
