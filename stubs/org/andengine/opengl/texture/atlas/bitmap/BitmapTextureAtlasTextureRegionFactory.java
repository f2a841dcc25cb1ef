// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: sizes regions by their PNG asset's bounds and adds them to an atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final int[] size = bounds(pContext, pAssetPath);
		return add(pAtlas, new TextureRegion(pAtlas, 0, 0, size[0], size[1]), size);
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = bounds(pContext, pAssetPath);
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + size[0] > pAtlas.getWidth() || pTextureY + size[1] > pAtlas.getHeight()) {
			throw new IllegalArgumentException("'" + sAssetBasePath + pAssetPath + "' (" + size[0] + " x " + size[1] + ") at " + pTextureX + "," + pTextureY + " does not fit the " + pAtlas.getWidth() + " x " + pAtlas.getHeight() + " atlas.");
		}
		// Unlike AndEngine, which also adds the asset to the atlas as a source at this place, this
		// stub only checks the fit and returns the region.
		return new TextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = bounds(pContext, pAssetPath);
		return add(pAtlas, new TiledTextureRegion(pAtlas, 0, 0, size[0], size[1], pTileColumns, pTileRows), size);
	}

	// The atlas gets the whole image as its source; building it moves the region to the packed place.
	private static <R extends TextureRegion> R add(final BuildableBitmapTextureAtlas pAtlas, final R pRegion, final int[] pSize) {
		// The source only reports a size and passes on its place; it loads no pixels, unlike
		// AndEngine's asset source.
		pAtlas.addTextureAtlasSource(new IBitmapTextureAtlasSource() {
			@Override public int getTextureWidth() { return pSize[0]; }

			@Override public int getTextureHeight() { return pSize[1]; }

			@Override public void setTexturePosition(final int pTextureX, final int pTextureY) { pRegion.setTexturePosition(pTextureX, pTextureY); }
		});
		return pRegion;
	}

	private static int[] bounds(final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			if (options.outWidth <= 0 || options.outHeight <= 0) {
				throw new IllegalArgumentException("Not an image: '" + path + "'");
			}
			return new int[] { options.outWidth, options.outHeight };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing asset: '" + path + "'", e);
		}
	}
}
