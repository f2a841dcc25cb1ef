// Stand-in for AndEngine's TMXLoader: parses a TMX map's XML from an asset (map size, tile layers, object groups, objects, properties).
package org.andengine.extension.tmx;

import android.content.res.AssetManager;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * The texture and vertex-buffer managers are ignored: this stub builds no tileset textures or
	 * tile sprites, which AndEngine's loader creates from them while parsing.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			return load(in);
		} catch (final Exception e) {
			throw new TMXLoadException("Could not load TMX map '" + pAssetPath + "'.", e);
		}
	}

	static TMXTiledMap load(final InputStream pInputStream) throws Exception {
		final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pInputStream).getDocumentElement();
		if (!"map".equals(map.getTagName())) {
			throw new TMXLoadException("Root element is <" + map.getTagName() + ">, not <map>.");
		}
		final int tileWidth = num(map, "tilewidth"), tileHeight = num(map, "tileheight");
		final TMXTiledMap tiledMap = new TMXTiledMap(num(map, "width"), num(map, "height"), tileWidth, tileHeight);
		// Only layer sizes and object groups are read; tilesets, tile data and map or layer
		// properties are skipped, unlike AndEngine, which loads all of them.
		for (Element child = first(map); child != null; child = next(child)) {
			if ("layer".equals(child.getTagName())) {
				tiledMap.getTMXLayers().add(new TMXLayer(child.getAttribute("name"), num(child, "width") * tileWidth, num(child, "height") * tileHeight));
			} else if ("objectgroup".equals(child.getTagName())) {
				final TMXObjectGroup group = new TMXObjectGroup(child.getAttribute("name"));
				for (Element e = first(child); e != null; e = next(e)) {
					if ("properties".equals(e.getTagName())) {
						for (Element p = first(e); p != null; p = next(p)) {
							group.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(p.getAttribute("name"), value(p)));
						}
					} else if ("object".equals(e.getTagName())) {
						final TMXObject object = new TMXObject(e.getAttribute("name"), e.getAttribute("type"), num(e, "x"), num(e, "y"), num(e, "width"), num(e, "height"));
						for (Element props = first(e); props != null; props = next(props)) {
							for (Element p = "properties".equals(props.getTagName()) ? first(props) : null; p != null; p = next(p)) {
								object.getTMXObjectProperties().add(new TMXObjectProperty(p.getAttribute("name"), value(p)));
							}
						}
						group.getTMXObjects().add(object);
					}
				}
				tiledMap.getTMXObjectGroups().add(group);
			}
		}
		return tiledMap;
	}

	private static int num(final Element pElement, final String pAttribute) {
		final String s = pElement.getAttribute(pAttribute);
		return s.isEmpty() ? 0 : (int) Float.parseFloat(s); // Tiled may write fractional pixels
	}

	private static String value(final Element pProperty) {
		return pProperty.hasAttribute("value") ? pProperty.getAttribute("value") : pProperty.getTextContent();
	}

	private static Element first(final Element pParent) {
		return element(pParent.getFirstChild());
	}

	private static Element next(final Element pElement) {
		return element(pElement.getNextSibling());
	}

	private static Element element(Node pNode) {
		while (pNode != null && pNode.getNodeType() != Node.ELEMENT_NODE) {
			pNode = pNode.getNextSibling();
		}
		return (Element) pNode;
	}
}
