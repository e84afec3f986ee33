/*
 * Tests JUxCore's Swing helpers and its list kept by ID, all through one core built with no link,
 * checking each call's Error as well as its effect on the components.
 */
package ux;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import core.JResult;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

public class JUxCoreTest
{
    private JUxCore                 mCore = new JUxCore(null);
    
    /**
     * Builds a list item holding the given ID.
     */
    private JUxComponent Component(int xID)
    {
        JUxComponent component = new JUxComponent(null);
        
        component.ID(xID);
        
        return component;
    }
    
    @Test
    public void ComponentColorSplitsRedGreenBlue()
    {
        JButton button = new JButton();
        
        assertEquals(0,mCore.ComponentColor(button,0x336699,0x996633).Error());
        // The first colour is the foreground: 0x33, 0x66, 0x99 give red 51, green 102, blue 153.
        assertEquals(new Color(51,102,153),button.getForeground());
        assertEquals(new Color(153,102,51),button.getBackground());
    }
    
    @Test
    public void ContainerAddPlacesAndComponentRemoveNeedsParent()
    {
        JPanel panel = new JPanel(null);
        JButton button = new JButton();
        
        // A button with no parent can't be removed, so Error stays -1.
        assertEquals(-1,mCore.ComponentRemove(button).Error());
        assertEquals(0,mCore.ContainerAdd(panel,button,10,20,30,40).Error());
        // The four numbers are x, y, width and height.
        assertEquals(new Rectangle(10,20,30,40),button.getBounds());
        assertEquals(0,mCore.ComponentRemove(button).Error());
        assertEquals(0,panel.getComponentCount());
    }
    
    @Test
    public void AddRefusesDuplicateAndSearchFindsIndex()
    {
        ArrayList<JUxComponent> list = new ArrayList<JUxComponent>();
        JUxComponent second = Component(7);
        JResult result;
        
        assertEquals(0,mCore.Add(list,Component(5)).Error());
        assertEquals(0,mCore.Add(list,second).Error());
        // A different object with an ID already in the list is refused, leaving two items.
        assertEquals(-1,mCore.Add(list,Component(7)).Error());
        assertEquals(2,list.size());
        
        result = mCore.Search(list,7);
        assertSame(second,result.Object());
        // Value is the index: ID 7 is the second item, so 1.
        assertEquals(1,result.Value());
        // An ID not in the list gives Error -1.
        assertEquals(-1,mCore.Search(list,9).Error());
    }
    
    @Test
    public void ContainerFullScreenTakesScreenSize()
    {
        JFrame frame = new JFrame();
        
        assertEquals(0,mCore.ContainerFullScreen(frame).Error());
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize(),frame.getSize());
        frame.dispose();
    }
}
