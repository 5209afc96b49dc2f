/*
 * Builds a full-screen tutorial overlay on the given stage through make. It clears the static
 * guideCandyList, raises G.FLAG_GUIDE_HAVE and lays two grey backgrounds. For chapter 1 levels 1
 * to 6 and 8, it copies candies from chosen board cubes into the overlay at those cubes' positions
 * and makes two of the copies sway. The board candies behind those two are stored in
 * guideCandyList. A hint image named by resId is placed at a point set per level. act removes the
 * overlay once G.FLAG_GUIDE_HAVE is false again.
 */
package com.game.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.action.SwayAction;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

//引导对话框
public class Dialog_Guide extends Group{
	/**
	 * Holds the board's own candies from Cube.getCandy(), not the copies drawn on the overlay. It
	 * is reset on each make call.
	 */
	public static ArrayList <Candy> guideCandyList = new ArrayList<Candy>();
	public static Dialog_Guide make(Stage stage,String resId,boolean visible){
		// The list is cleared before the new guide fills it, so it only ever describes the current
		// overlay.
		guideCandyList.clear();
		G.FLAG_GUIDE_HAVE = true;
        Dialog_Guide dialogo = new Dialog_Guide();
        stage.addActor(dialogo);
        
        dialogo.setPosition(0, 0);
        dialogo.setSize(480, 800);
        // The overlay is built fully even when hidden; only its visibility follows the visible
        // argument.
        dialogo.setVisible(visible);
        
		// A grey layer of 480 x 800 centred at (240, 400) covers the whole overlay group. The next
		// line adds a second, identical one.
		GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.bggrey,GSize.make(480, 800), Gpoint.make(240, 400));
	
		GameImage.make(dialogo,AtlasCandy.atlas_game,PkRes.bggrey,GSize.make(480, 800),Gpoint.make(240,400));
	
      // Each level branch assigns only the candies it uses. The others stay unassigned, which Java
      // allows because they are never read outside their branch.
      Candy candy0,candy1,candy2,candy3,candy4,candy5;
      // default position of the guide image
      Gpoint p_img =  Gpoint.make(240, 600);
    
      
      // The level checks are separate ifs, but only one can match a given G.GAMELEVEL. Levels
      // other than 1 to 6 and 8 get only the backgrounds and a hint image at (240, 600).
      if(G.GAMECHP==1&&G.GAMELEVEL==1){
    	p_img = Gpoint.make(240, 580);
    	  // Every cube used must hold a candy: reading color or type from a null getCandy() result
    	  // throws a NullPointerException.
    	  Cube cube0 = Cube.getCube(3, 4);
    	  candy0= cube0.getCandy();
   
    	  Cube cube1 = Cube.getCube(4, 4);
    	  candy1=cube1.getCandy();
    	  
    	  Cube cube2 =Cube.getCube(5, 4);
          candy2=cube2.getCandy();
          
          Cube cube3 =Cube.getCube(4, 3);
          candy3=cube3.getCandy();

         // Copies take the cube's position and the board candy's color and type. toFront keeps
         // them above the grey layers added earlier.
         Candy can0 = Candy.make(dialogo, cube0.getPosition(), candy0.color, candy0.type, 1);
	        can0.toFront();
	        Candy can1 = Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);
	        can1.toFront();
	        Candy can2 = Candy.make(dialogo,cube2.getPosition(),candy2.color,candy2.type,1);
	        can2.toFront();
	        Candy can3 = Candy.make(dialogo,cube3.getPosition(),candy3.color,candy3.type,1);
	        can3.toFront();
         // The swaying copies here are those of cubes (4,4) and (4,3), and their board candies are
         // the two stored in the list.
         SwayAction.make(can1);
         SwayAction.make(can3);
		guideCandyList.add(candy1);
		guideCandyList.add(candy3);
      }
      
      if(G.GAMECHP==1&&G.GAMELEVEL==2){
      	p_img = Gpoint.make(300,530);
      	  Cube cube0 = Cube.getCube(3, 3);
      	  candy0 = cube0.getCandy();
     
      	  Cube cube1 = Cube.getCube(4, 3);
      	  candy1 = cube1.getCandy();
      	  
      	  Cube cube2 =Cube.getCube(5, 3);
            candy2 = cube2.getCandy();
            
            Cube cube3 =Cube.getCube(6, 3);
            candy3 = cube3.getCandy();
            
            Cube cube4 =Cube.getCube(4, 2);
            candy4 = cube4.getCandy();
            

	         Candy can0 = Candy.make(dialogo, cube0.getPosition(), candy0.color, candy0.type, 1);
		        can0.toFront();
		        Candy can1 = Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);
		        can1.toFront();
		        Candy can2 = Candy.make(dialogo,cube2.getPosition(),candy2.color,candy2.type,1);
		        can2.toFront();
		        Candy can3 = Candy.make(dialogo,cube3.getPosition(),candy3.color,candy3.type,1);
		        can3.toFront();
		        Candy can4 = Candy.make(dialogo,cube4.getPosition(),candy4.color,candy4.type,1);
		        can4.toFront();
	         // Level 2 sways the copies of cubes (4,3) and (4,2).
	         SwayAction.make(can1);
	         SwayAction.make(can4);
			guideCandyList.add(candy1);
			guideCandyList.add(candy4);
         }
      
      if(G.GAMECHP==1&&G.GAMELEVEL==3){
        	p_img = Gpoint.make(180,530);
            Cube cube0 =Cube.getCube(0,2 );
            candy0 = cube0.getCandy();
            
            Cube cube1 =Cube.getCube(1, 2);
            candy1 = cube1.getCandy();
            
            Cube cube2 =Cube.getCube(2, 2);
            candy2 = cube2.getCandy();
            
            Cube cube3 =Cube.getCube(2, 0);
            candy3 = cube3.getCandy();
     
      	  Cube cube4 = Cube.getCube(2, 1);
      	  candy4 = cube4.getCandy();
      	  
      	  Cube cube5 =Cube.getCube(2, 3);
            candy5 = cube5.getCandy();
            

	         Candy can0 = Candy.make(dialogo, cube0.getPosition(), candy0.color, candy0.type, 1);
		    Candy can1 = Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);		    
		    Candy can2 = Candy.make(dialogo,cube2.getPosition(),candy2.color,candy2.type,1);	
		    Candy can3 = Candy.make(dialogo,cube3.getPosition(), candy3.color, candy3.type, 1);		    
			Candy can4 = Candy.make(dialogo,cube4.getPosition(),candy4.color,candy4.type,1);		        
	        Candy can5 = Candy.make(dialogo,cube5.getPosition(),candy5.color,candy5.type,1);
	        
	        can0.toFront();
	        can1.toFront();
	        can2.toFront();
	        can3.toFront();
	        can4.toFront();
	        can5.toFront();
	        
	         // Level 3 sways the copies of cubes (2,2) and (2,3).
	         SwayAction.make(can2);		        
		     SwayAction.make(can5);
	         
			guideCandyList.add(candy2);
		    guideCandyList.add(candy5);
         }
      
      if(G.GAMECHP==1&&G.GAMELEVEL==4){
      	  p_img = Gpoint.make(180,470);
    	      Cube cube0 =Cube.getCube(0,1 );
          candy0 = cube0.getCandy();
          
          Cube cube1 =Cube.getCube(1, 1);
          candy1 = cube1.getCandy();
          
          Cube cube2 =Cube.getCube(2, 1);
          candy2 = cube2.getCandy();
          
          Cube cube3 =Cube.getCube(3, 1);
          candy3 = cube3.getCandy();
          
          Cube cube4 = Cube.getCube(4, 1);
          candy4 = cube4.getCandy();
          
          Cube cube5 =Cube.getCube(2, 2);
          candy5 = cube5.getCandy();
          

	         Candy can0 = Candy.make(dialogo, cube0.getPosition(), candy0.color, candy0.type, 1);
		    Candy can1 = Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);		    
		    Candy can2 = Candy.make(dialogo,cube2.getPosition(),candy2.color,candy2.type,1);	
		    Candy can3 = Candy.make(dialogo,cube3.getPosition(), candy3.color, candy3.type, 1);		    
			Candy can4 = Candy.make(dialogo,cube4.getPosition(),candy4.color,candy4.type,1);		        
	        Candy can5 = Candy.make(dialogo,cube5.getPosition(),candy5.color,candy5.type,1);
	        
	        can0.toFront();
	        can1.toFront();
	        can2.toFront();
	        can3.toFront();
	        can4.toFront();
	        can5.toFront();
	        
	          // Level 4 sways the copies of cubes (2,1) and (2,2).
	          SwayAction.make(can2);		        
		     SwayAction.make(can5);
	         
			guideCandyList.add(candy2);
		    guideCandyList.add(candy5);
         }
      
      if(G.GAMECHP==1&&G.GAMELEVEL==5){
      	  p_img = Gpoint.make(310,610);
    	      Cube cube0 =Cube.getCube(0,7 );
          candy0 = cube0.getCandy();
          
          Cube cube1 =Cube.getCube(1, 7);
          candy1 = cube1.getCandy();
          

	         Candy can0 = Candy.make(dialogo, cube0.getPosition(), candy0.color, candy0.type, 1);
		    Candy can1 = Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);		    		    
	        
	        can0.toFront();
	        can1.toFront();
	        
	         // Level 5 copies only two cubes, (0,7) and (1,7), and sways both.
	         SwayAction.make(can0);		        
		     SwayAction.make(can1);
	         
			guideCandyList.add(candy0);
		    guideCandyList.add(candy1);
         }
      
      if(G.GAMECHP==1&&G.GAMELEVEL==6){
      	  p_img = Gpoint.make(200,270);
    	      Cube cube0 =Cube.getCube(2,5 );
          candy0 = cube0.getCandy();
          
          Cube cube1 =Cube.getCube(3, 5);
          candy1 = cube1.getCandy();
          
          Cube cube2 =Cube.getCube(4, 5);
          candy2 = cube2.getCandy();
          
          Cube cube3 =Cube.getCube(3, 6);
          candy3 = cube3.getCandy();
          

	         Candy can0 = Candy.make(dialogo, cube0.getPosition(), candy0.color, candy0.type, 1);
		    Candy can1 = Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);		    
		    Candy can2 = Candy.make(dialogo,cube2.getPosition(),candy2.color,candy2.type,1);	
		    Candy can3 = Candy.make(dialogo,cube3.getPosition(), candy3.color, candy3.type, 1);		    
			        
	        
	        can0.toFront();
	        can1.toFront();
	        can2.toFront();
	        can3.toFront();
	        
	         // Level 6 sways the copies of cubes (3,5) and (3,6).
	         SwayAction.make(can1);		        
		     SwayAction.make(can3);
	         
			guideCandyList.add(candy1);
		    guideCandyList.add(candy3);
         }
      
      if(G.GAMECHP==1&&G.GAMELEVEL==8){
      	  p_img = Gpoint.make(180,350);
    	      Cube cube0 =Cube.getCube(6,2 );
          candy0 = cube0.getCandy();
          
          Cube cube1 =Cube.getCube(6, 3);
          candy1 = cube1.getCandy();
          
          Cube cube2 =Cube.getCube(6, 4);
          candy2 = cube2.getCandy();
          
          Cube cube3 =Cube.getCube(7, 3);
          candy3 = cube3.getCandy();
          

	         Candy can0 = Candy.make(dialogo, cube0.getPosition(), candy0.color, candy0.type, 1);
		    Candy can1 = Candy.make(dialogo, cube1.getPosition(), candy1.color, candy1.type, 1);		    
		    Candy can2 = Candy.make(dialogo,cube2.getPosition(),candy2.color,candy2.type,1);	
		    Candy can3 = Candy.make(dialogo,cube3.getPosition(), candy3.color, candy3.type, 1);		    
			        
	        
	        can0.toFront();
	        can1.toFront();
	        can2.toFront();
	        can3.toFront();
	        
	         // Level 8 sways the copies of cubes (6,3) and (7,3).
	         SwayAction.make(can1);		        
		     SwayAction.make(can3);
	         
			guideCandyList.add(candy1);
		    guideCandyList.add(candy3);
         }
      
      // The hint image, 333 x 289, is added last so it lies above the grey layers and the candy
      // copies. Its point is the default or the one set by the matching level branch.
      GameImage.make(dialogo,AtlasCandy.atlas_game,resId,GSize.make(333, 289), p_img);
		return dialogo;	
	}
	@Override
	public void act(float delta){
	 super.act(delta);
	 // Clearing G.FLAG_GUIDE_HAVE anywhere closes the guide on the next frame's act. Any exception
	 // from remove is printed rather than passed on.
	 if(G.FLAG_GUIDE_HAVE==false){
		try{
        this.remove();
		}catch(Exception e){
			e.printStackTrace();
		}
	 }
	}
	
}
