package com.bellerel.desktop.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;

/**
 * An image icon drawn as large as the component that shows it allows, keeping the image's
 * proportions and centred in the free space.
 */
public class StretchIcon extends ImageIcon {

    public StretchIcon(Image image) {
        super(image);
    }

    @Override
    public synchronized void paintIcon(Component component, Graphics graphics, int x, int y) {
        Image image = getImage();
        if (image == null) {
            return;
        }
        Insets insets = ((Container) component).getInsets();
        int availableWidth = component.getWidth() - insets.left - insets.right;
        int availableHeight = component.getHeight() - insets.top - insets.bottom;
        int imageWidth = image.getWidth(component);
        int imageHeight = image.getHeight(component);
        if (availableWidth <= 0 || availableHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // The smaller of the two scale factors keeps the whole image visible.
        double scale = Math.min((double) availableWidth / imageWidth, (double) availableHeight / imageHeight);
        int width = (int) (imageWidth * scale);
        int height = (int) (imageHeight * scale);
        int left = insets.left + (availableWidth - width) / 2;
        int top = insets.top + (availableHeight - height) / 2;
        graphics.drawImage(image, left, top, width, height, getImageObserver() == null ? component : getImageObserver());
    }

    /**
     * The icon takes whatever size the component gets, so it asks for none.
     */
    @Override
    public int getIconWidth() {
        return 0;
    }

    @Override
    public int getIconHeight() {
        return 0;
    }
}
