/*
 * Plugin entry point that loads settings into public fields read by the listener and permission
 * handler, wires both up, and serves the safeexplosions (alias se) admin command. onEnable loads
 * configuration before probing permission plugins and registering explode and damage listeners at
 * highest priority, so the fields are set before any event arrives. The command is open to
 * non-player senders and to players passing the safeexplosions.admin check with default false; its
 * reload subcommand rereads settings and echoes them.
 */
package me.Belnorex.SafeExplosions;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SafeExplosions extends JavaPlugin{
    
	private SEEntityListener entListener = new SEEntityListener(this);
	
	
	private PermissionsHandler PermHandler = new PermissionsHandler(this);

	public Boolean Perms = true;
	public Boolean TNT;
	public Boolean Creep;
	public Boolean Ball;
	public Boolean NoDamage;
	public Boolean NoSound;
	/**
	 * Height threshold: explosions and player damage below this Y are left to normal behaviour.
	 */
	public int Allowed = 0;
	public List<String> Ignore = new ArrayList<String>();

	
	/**
	 * A null sender, as passed from onEnable, makes the load silent; otherwise the new values are
	 * sent to that sender.
	 */
	private void loadConfigurations(CommandSender p){
		Configuration config = new Configuration(this);
		if (config.exists())
			config.load();

		TNT = config.parse("TNT", true);
		Creep = config.parse("CREEPERS", true);
		Ball = config.parse("FIREBALLS", true);
		NoDamage = config.parse("Disable_Damage", true);
		NoSound = config.parse("Disable_Sound", false);
		Allowed = config.parse("Allow_Explosions_Below", 0);
		// The two sample world names form the default list handed to parse for Ignored_Worlds.
		Ignore.add("lorem");
		Ignore.add("ipsum");
		Ignore = config.parse("Ignored_Worlds", Ignore);
		
		config.save();
		
		// Any Allowed value of 61 or more prints the warning.
		if(Allowed > 60){
			System.out.println("[Warning] [SafeExplosions] Allow value is above 62 (sea level)! Not recommended!");
		}

		if (p != null){
			p.sendMessage(ChatColor.AQUA + "[SafeExplosions] New configurations:");
			printConfig(p);
		}
	}

	private void printConfig(CommandSender p){
		p.sendMessage("    Restrict TNT: " + TNT);
		p.sendMessage("    Restrict Creepers: " + Creep);
		p.sendMessage("    Restrict Fireballs: " + Ball);
		p.sendMessage("    Explosion deal no damage: " + NoDamage);
		p.sendMessage("    Explosion make no sound: " + NoSound);
		p.sendMessage("    Explosions allowed when Y is below: " + Allowed);
		p.sendMessage("    Ignored worlds: " + Ignore.toString());
	}


	
    public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("safeexplosions") || commandLabel.equalsIgnoreCase("se")){
			// && binds tighter than ||, so console and other non-player senders pass without a
			// permission check.
			if(sender instanceof Player && PermHandler.hasPermission((Player)sender, "safeexplosions.admin", false) || !(sender instanceof Player) ){
				if(args.length == 0){
					sender.sendMessage(ChatColor.AQUA + "[SafeExplosions] Commands:");
					sender.sendMessage("    /" + commandLabel);
					sender.sendMessage("        reload - Reload configurations");
					sender.sendMessage("        config - Print configurations");

				}else{
					if(args[0].equalsIgnoreCase("reload")){
						loadConfigurations(sender);
						return true;

					}else if(args[0].equalsIgnoreCase("config")){
						sender.sendMessage(ChatColor.AQUA + "[SafeExplosions] Configurations:");
						printConfig(sender);
						return true;
					}else{
						sender.sendMessage(ChatColor.RED + "[SafeExplosions] Unknown command: " + args[0]);
					}
				}
			}else{//no permissions
				sender.sendMessage(ChatColor.RED + "[SafeExplosions] You do not have permissions to do this!");
			}
			// Every matching label returns true, including the help, denied and unknown cases, so
			// Bukkit does not print the command's usage text.
			return true;
		}
		return false;
	}


	public void onDisable(){
        
	}

	public void onEnable(){
        
		loadConfigurations(null);
		PermHandler.setupPermissions();
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.ENTITY_EXPLODE, entListener, Event.Priority.Highest, this);
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, entListener, Event.Priority.Highest, this);
		
		System.out.println("[SafeExplosions v" + getDescription().getVersion() + "] Enabled.");
	}
}
