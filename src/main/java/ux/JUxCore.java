/*
 * Wraps common Swing calls for placing, sizing, colouring and registering components, each
 * reporting its outcome in a new JResult whose Error is 0 on success and -1 otherwise. Single-step
 * helpers set Error to -1 before the Swing call and to 0 after it, so a thrown exception
 * propagates with no result, while a null argument that a helper checks returns -1. Composite
 * helpers chain the single steps and stop at the first non-zero Error. Add and Search keep a list
 * of JUxComponent that Add keeps unique by ID.
 */
package ux;

import core.JLink;
import core.JObject;
import core.JResult;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class JUxCore extends JObject
{
    /**
     * Resolution in pixels, 1024 by 768 unless set otherwise.
     */
    private int                     mResolutionX;
    private int                     mResolutionY;
    
    private void Initialize()
    {
        ResolutionX(1024);
        ResolutionY(768);
    }
    
    public JUxCore(JLink xLink)
    {
        super(xLink);
    
        Initialize();
    }
    
    /**
     * Foreground goes first; the background is set only if that returned Error 0, and the result
     * returned is that of the last step run.
     */
    public JResult ComponentColor(JComponent xComponent,int xColorForeground, int xColorBackground)
    {
        JResult result;
    
        result = ComponentColorForeground(xComponent,xColorForeground);
        switch(result.Error())
        {
            case 0:
                result = ComponentColorBackground(xComponent,xColorBackground);
                break;
        
            default:
                break;
        }
        
        return result;
    }
    
    public JResult ComponentColorBackground(JComponent xComponent,int xColor)
    {
        int         r;
        int         g;
        int         b;
        JResult     result;
        
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            
            // Splits a packed 0xRRGGBB int: for 0x123456, r is 0x12 (18), g is 0x34 (52) and b is
            // 0x56 (86); the top byte is masked off, so any alpha is dropped and the colour is
            // opaque.
            r = (xColor & 0x00FF0000) >> 16;
            g = (xColor & 0x0000FF00) >> 8;
            b = (xColor & 0x000000FF) >> 0;

            xComponent.setBackground(new Color(r,g,b));
            
            result.Error(0);
        }
        
        return result;
    }
    
    public JResult ComponentColorForeground(JComponent xComponent,int xColor)
    {
        int         r;
        int         g;
        int         b;
        JResult     result;
        
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            
            // Same 0xRRGGBB split as for the background; xComponent must not be null, as it is not
            // checked here.
            r = (xColor & 0x00FF0000) >> 16;
            g = (xColor & 0x0000FF00) >> 8;
            b = (xColor & 0x000000FF) >> 0;

            xComponent.setForeground(new Color(r,g,b));
            
            result.Error(0);
        }
        
        return result;
    }
   
    public JResult ComponentFont(JComponent xComponent,float xSizeT)
    {
        JResult     result;
        
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            // deriveFont with a float changes only the point size, keeping the current face and
            // style.
            xComponent.setFont(xComponent.getFont().deriveFont(xSizeT));
            result.Error(0);
        }
        
        return result;
    }
  
    /**
     * A failed size step skips positioning; otherwise ComponentPosition reuses the width and
     * height just set.
     */
    public JResult ComponentMetric(JComponent xComponent,int xPositionX, int xPositionY, int xSizeX, int xSizeY)
    {   
        JResult     result;
        
        result = ComponentSize(xComponent,xSizeX,xSizeY);
        switch(result.Error())
        {
            case 0:
                result = ComponentPosition(xComponent,xPositionX,xPositionY);
                break;
        
            default:
                break;
        }
        
        return result;
    }
    
    public JResult ComponentPosition(JComponent xComponent,int xPositionX, int xPositionY)
    {
        JResult     result;
        
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            if(xComponent != null)
            {
                // Width and height come from the current bounds, so only the location moves; a
                // component never sized keeps 0 by 0.
                int sx = xComponent.getBounds().width;
                int sy = xComponent.getBounds().height;
                xComponent.setBounds(xPositionX,xPositionY,sx,sy);
                result.Error(0);
            }
        }
        
        return result;
    }
    
    public JResult ComponentRemove(JComponent xComponent)
    {   
        JResult     result;
        Container   container;
    
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            if(xComponent != null)
            {
                // A component with no parent yields -1, so removing one that was never added or
                // was already removed is reported rather than passed over.
                container = xComponent.getParent();
                if(container != null)
                {
                    container.remove(xComponent);
                    result.Error(0);
                }
            }
        }
    
        return result;
    }
    
    public JResult ComponentSize(JComponent xComponent,int xSizeX, int xSizeY)
    {
        JResult     result;
    
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            if(xComponent != null)
            {
                xComponent.setSize(xSizeX,xSizeY);
                result.Error(0);
            }
        }
        
        return result;
    }
    
    public JResult ContainerAdd(Container xContainer,JComponent xComponent)
    {
        JResult result;
    
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);          
            // Adds with the container's default constraints; a null container throws instead of
            // returning -1.
            xContainer.add(xComponent);
            result.Error(0);
        }
        
        return result;
    }
    
    public JResult ContainerAdd(Container xContainer,JComponent xComponent,String xText)
    {
        JResult result;
    
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);        
            // Calls add(String, Component), which passes the text as the component's name to the
            // container's layout, or as the tab title when the container is a JTabbedPane.
            xContainer.add(xText,xComponent);
            result.Error(0);
        }
        
        return result;
    }
    
    public JResult ContainerAdd(Container xContainer,JComponent xComponent,int xPositionX, int xPositionY)
    {
        JResult result;
    
        result = new JResult(Link());
        if(result != null)
        {
            // The JResult made above is replaced by the one from ComponentPosition, which reports
            // -1 for a null component before anything is added.
            result = ComponentPosition(xComponent,xPositionX,xPositionY);
            switch(result.Error())
            {
                case 0:
                    result = ContainerAdd(xContainer,xComponent);
                    break;
                
                default:
                    break;
            }
        }
        
        return result;
    }
    
    public JResult ContainerAdd(Container xContainer,JComponent xComponent,int xPositionX, int xPositionY, int xSizeX, int xSizeY)
    {
        JResult     result;
    
        result = new JResult(Link());
        if(result != null)
        {
            // ComponentMetric sets size and then location; the component is added only when both
            // returned 0.
            result = ComponentMetric(xComponent,xPositionX,xPositionY,xSizeX,xSizeY);
            switch(result.Error())
            {
                case 0:
                    result = ContainerAdd(xContainer,xComponent);
                    break;
                
                default:
                    break;
            }
        }
        
        return result;
    }
    
    public JResult ContainerFullScreen(JFrame xFrame)
    {
        Dimension   screen;
        JResult     result;

        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            // Takes the size of the default screen and resizes the frame to it; the frame's
            // location is left unchanged.
            screen = Toolkit.getDefaultToolkit().getScreenSize(); 
            xFrame.setSize(screen.width,screen.height);
            result.Error(0); 
        }
        
        return result;
    }
    
    public JResult ContainerRefresh(Container xContainer)
    {
        JResult     result;
    
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            if(xContainer != null)
            {
                // revalidate redoes the layout after components were added or removed, and repaint
                // then redraws the container.
                xContainer.revalidate();
                xContainer.repaint();
                result.Error(0);
            }
        }
        
        return result;
    }
    
    public JResult Add(ArrayList<JUxComponent> xList, JUxComponent xInstance)
    {
        JResult     result;
        JResult     status;
        String      text;
    
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            if(xInstance != null)
            {
                // The ID is looked up first; an entry with the same ID logs the duplicate at level
                // 3 and leaves both the list and Error -1 unchanged, so this method adds no second
                // component with one ID.
                status = Search(xList,xInstance.ID());
                switch(status.Error())
                {
                    // a component with this ID is already listed
                    case 0:
                        text = "Component Duplicated [" + Format(xInstance.ID()) + "]";
                        Log(3,"",text);
                        break;
                
                    default:
                        xList.add(xInstance);
                        
                        result.Error(0);
                        break;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Returns 32 for attribute 1, 2, 3 or 4 and 0 for any other value; Padding follows the same
     * rule.
     */
    public int Margin(int xType, int xAttribute)
    {
        int result;
        
        result = 0;
        
        switch(xAttribute)
        {
            case 1:
                result = 32;
                break;
            
            case 2:
                result = 32;
                break;
            
            case 3:
                result = 32;
                break;
            
            case 4:
                result = 32;
                break;
                
            default:
                break;
        }
        
        return result;
    }
    
    public int Padding(int xType, int xAttribute)
    {
        int result;
        
        result = 0;
        
        switch(xAttribute)
        {
            case 1:
                result = 32;
                break;
            
            case 2:
                result = 32;
                break;
            
            case 3:
                result = 32;
                break;
            
            case 4:
                result = 32;
                break;
                
            default:
                break;
        }
        
        return result;
    }
    
    public void ResolutionX(int xData)
    {
        mResolutionX = xData;
    }
    
    public int ResolutionX()
    {
        return mResolutionX;
    }
    
    public void ResolutionY(int xData)
    {
        mResolutionY = xData;
    }
    
    public int ResolutionY()
    {
        return mResolutionY;
    }
    
    public JResult Search(ArrayList<JUxComponent> xList, int xID)
    {
        JUxComponent component;
        JResult result;
        
        result = new JResult(Link());
        if(result != null)
        {
            result.Error(-1);
            
            // Linear scan from index 0 that skips null entries and stops at the first match,
            // setting Object to the component and Value to its index; for IDs 5, 7, 7 a search for
            // 7 gives Value 1. With no match, Error stays -1 and Object and Value are left as the
            // new JResult had them.
            for(int i = 0;i < xList.size();i++)
            {
                component = xList.get(i);
                if(component != null)
                {
                    if(component.ID() == xID)
                    {
                        result.Object(component);
                        result.Value(i);
                        result.Error(0);
                        break;
                    }
                }
            }
        }
        
        return result;
    }
}
