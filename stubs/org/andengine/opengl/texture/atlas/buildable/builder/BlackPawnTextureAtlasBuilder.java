// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: a binary-tree rectangle packer with border spacing, spacing between sources and padding around each.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		// Each source takes its size plus padding on all sides plus the spacing on its right and top;
		// the free area gets one spacing back, since the last source in a row or column needs none.
		final int pad = 2 * this.mSourcePadding + this.mSourceSpacing;
		final Node root = new Node(0, 0, pTextureAtlas.getWidth() - 2 * this.mBorderSpacing + this.mSourceSpacing, pTextureAtlas.getHeight() - 2 * this.mBorderSpacing + this.mSourceSpacing);
		final List<S> sorted = new ArrayList<>(pSources);
		sorted.sort((a, b) -> Math.max(b.getTextureWidth(), b.getTextureHeight()) - Math.max(a.getTextureWidth(), a.getTextureHeight()));
		final int[] xs = new int[sorted.size()], ys = new int[sorted.size()];
		for (int i = 0; i < sorted.size(); i++) {
			final S source = sorted.get(i);
			final Node node = root.insert(source.getTextureWidth() + pad, source.getTextureHeight() + pad);
			if (node == null) {
				throw new TextureAtlasBuilderException("Could not build: a " + source.getTextureWidth() + " x " + source.getTextureHeight() + " source does not fit the " + pTextureAtlas.getWidth() + " x " + pTextureAtlas.getHeight() + " atlas.");
			}
			xs[i] = this.mBorderSpacing + node.mX + this.mSourcePadding;
			ys[i] = this.mBorderSpacing + node.mY + this.mSourcePadding;
		}
		// Positions are given only once every source fits.
		for (int i = 0; i < sorted.size(); i++) {
			sorted.get(i).setTexturePosition(xs[i], ys[i]);
		}
	}

	private static final class Node {
		final int mX, mY, mWidth, mHeight;
		Node mFirst, mSecond;
		boolean mUsed;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		Node insert(final int pWidth, final int pHeight) {
			if (this.mFirst != null) {
				final Node node = this.mFirst.insert(pWidth, pHeight);
				return node != null ? node : this.mSecond.insert(pWidth, pHeight);
			}
			if (this.mUsed || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mUsed = true;
				return this;
			}
			// Split along the side with more room left over, then fill the first part.
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mFirst = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mSecond = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mFirst = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mSecond = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mFirst.insert(pWidth, pHeight);
		}
	}
}
