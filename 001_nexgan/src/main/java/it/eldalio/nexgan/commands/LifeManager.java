/*
 * Lets a command sender read or change another online player's health, maximum health and food
 * level through the lf command and its set, add and see subcommands. onCommand first checks the
 * command name and then splits on whether the sender is a Player. Both branches run the same
 * subcommand logic, but only the player branch checks permission and plays a confirmation note to
 * the issuer. Before set or add parses the amount, isAmount tries the same parse on args[3], so
 * the later parseDouble or parseInt calls do not throw. Each target is looked up by name with
 * Bukkit.getPlayer, and a null result gets a not-online reply.
 */
package it.eldalio.nexgan.commands;

import org.bukkit.Bukkit;
import org.bukkit.Instrument;
import org.bukkit.Note;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no fields, so every call works only from its arguments and the server's current player
 * state.
 */
public class LifeManager implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only the lf command name is handled here, compared ignoring case; any other name skips
        // the whole block and the method returns false.
        if(cmd.getName().equalsIgnoreCase("lf")){
            // Players and other senders, such as the console, take separate branches. The player
            // branch checks permission and plays notes. The other branch has no permission check
            // and names the issuer as The Console in messages to the target.
            if(sender instanceof Player) {
                Player player = (Player) sender;
                // Operators pass even without the lifemanager.admin node. A player who fails both
                // checks gets only a denial message, and no subcommand runs.
                if(player.isOp() || player.hasPermission("lifemanager.admin")) {
                    // With no arguments the help text is sent. The same text is sent further down
                    // when the first argument matches no known subcommand.
                    if(args.length == 0) {
                        player.sendMessage("§6§lLifeManager§2, a plugin by §c§lExampleDev\n§cCorrect Commands:\n§f/lf set §c- §6Set the player life, maxlife or food level\n§f/lf add §c- §6Add to a player some life, maxlife or food level\n§f/lf see §c- §6See the life, maxlife or food level of a playern\n§f/heal <player> §c- §6Heal you or another player\n§f/feed <player> §c- §6Feed you or another player");
                    } else {
                        // Subcommand names are compared ignoring case, so SET and Set both reach
                        // this branch.
                        if(args[0].equalsIgnoreCase("set")) {
                            // set and add need four arguments: subcommand, stat, player name and
                            // amount, a number (whole for food). Any extra arguments are ignored.
                            if(args.length < 4 || !isAmount(args)) {
                                // This reply covers both too few arguments and an amount that does
                                // not parse, so the issuer cannot tell which of the two failed.
                                player.sendMessage("§cCorrect Usage:\n/lf set <life/maxlife/food> <player> <amount>");
                            } else {
                                // The stat name is also compared ignoring case. An unknown stat
                                // falls through to the same usage line sent for too few arguments.
                                if(args[1].equalsIgnoreCase("life")) {
                                    // Bukkit.getPlayer looks up an online player by name. A null
                                    // result means no match and is answered in the else branch
                                    // below.
                                    Player target = Bukkit.getPlayer(args[2]);
                                    if(target != null) {
                                        // This parse cannot throw, because isAmount already parsed
                                        // args[3] as a double for any stat other than food.
                                        double life = Double.parseDouble(args[3]);
                                        double vitaMassima = target.getMaxHealth();
                                        // Both bounds are checked, so a value equal to the maximum is
                                        // accepted. With a maximum of 20.0, setting 20 passes and
                                        // setting 20.5 or -1 is refused.
                                        if(vitaMassima < life) {
                                            // An amount above the current maximum is refused with
                                            // a hint to raise the maximum first with set maxlife.
                                            player.sendMessage("§c" + "The §amax §7" + target.getName() + "§a's life§c is §7" + vitaMassima + "§c" + ", you can change it\n by using /lf set maxlife");
                                        } else if(life < 0) {
                                            player.sendMessage("§6The life can be only a number from 0 to " + vitaMassima + "!");
                                        } else {
                                            // Health is written only after both bounds pass, so
                                            // any refusal leaves the target's health unchanged.
                                            target.setHealth(life);
                                            player.sendMessage("§6You changed the §7" + target.getName() + "§a's life §6to " + life);
                                            // The target is told which player made the change.
                                            // When a player targets themselves, player and target
                                            // are the same object, so they get both messages.
                                            target.sendMessage("§7" + player.getName() + " §6changed §ayour life§7 to §7" + life);
                                            // The target and the issuer each hear the same piano
                                            // note at their own location. A player who targets
                                            // themselves hears it twice.
                                            target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                            player.playNote(player.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                        }
                                    } else {
                                        player.sendMessage("§7" + args[2] + "§6 isn't online or he doesn't exist!");
                                    }
                                } else if(args[1].equalsIgnoreCase("maxlife")) {
                                    Player target = Bukkit.getPlayer(args[2]);
                                    if(target != null) {
                                        // isAmount accepted args[3] as a double, so fractional
                                        // maxima such as 7.5 get through.
                                        double life = Double.parseDouble(args[3]);
                                        // The new maximum must be above 0.
                                        if(life <= 0) {
                                            // Zero and negative maxima are refused. No upper bound
                                            // is checked, so any positive double reaches
                                            // setMaxHealth.
                                            player.sendMessage("§6The max life can be only a number above 0!");
                                        } else {
                                            target.setMaxHealth(life);
                                            player.sendMessage("§6You changed the §7" + target.getName() + "§a's max life §6to " + life);
                                            target.sendMessage("§7" + player.getName() + " §6changed §ayour max life§7 to §7" + life);
                                            target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                            player.playNote(player.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                        }
                                    } else {
                                        player.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                    }
                                } else if(args[1].equalsIgnoreCase("food")) {
                                    Player target = Bukkit.getPlayer(args[2]);
                                    if(target != null) {
                                        // parseInt succeeds here because isAmount used parseInt
                                        // for the food stat, so a decimal such as 5.5 was already
                                        // turned away with the usage hint.
                                        int food = Integer.parseInt(args[3]);
                                        // Both ends are inclusive: 0 and 20 pass, while -1 and 21
                                        // are refused.
                                        if(food <= 20 && food >= 0) {
                                            target.setFoodLevel(food);
                                            player.sendMessage("§6You changed the §afood level§6 of §7" + target.getName() + " §6to " + food);
                                            target.sendMessage("§7" + player.getName() + " §6changed §ayour food level§7 to §7" + food);
                                            target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                            player.playNote(player.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                        } else {
                                            player.sendMessage("§6The food level can be only a number from 0 to 20!");
                                        }
                                    } else {
                                        player.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                    }
                                } else {
                                    // Reached when args[1] is not life, maxlife or food. isAmount
                                    // had parsed the amount as a double in that case.
                                    player.sendMessage("§cCorrect Usage:\n/lf set <life/maxlife/food> <player> <amount>");
                                }
                            }
                        } else if(args[0].equalsIgnoreCase("add")) {
                            // The length test comes first and the || stops there, so isAmount
                            // never reads args[3] from an array shorter than four.
                            if(args.length < 4 || !isAmount(args)) {
                                player.sendMessage("§cCorrect Usage:\n/lf add <life/maxlife/food> <player> <amount>");
                            } else {
                                if(args[1].equalsIgnoreCase("life")) {
                                    Player target = Bukkit.getPlayer(args[2]);
                                    if(target != null) {
                                        // The amount may be negative, which lowers health. Only
                                        // the sum with current health is checked and written,
                                        // never the amount alone.
                                        double life = Double.parseDouble(args[3]);
                                        double vitaAttuale = target.getHealth();
                                        double vitaMassima = target.getMaxHealth();
                                        double vitaDaSettare = vitaAttuale + life;
                                        // The sum of current and added health is checked against 0
                                        // and the maximum. For example, 14.0 plus 4.0 gives
                                        // 18.0 and passes with a maximum of 20.0, while 14.0 plus
                                        // 8.0 gives 22.0 and is refused. A sum exactly equal to
                                        // the maximum is accepted.
                                        if(vitaDaSettare > vitaMassima) {
                                            // The refusal shows the target's maximum, so the
                                            // issuer can work out how much room is left.
                                            player.sendMessage("§c" + "The §amax §7" + target.getName() + "§a's life§c is §7" + vitaMassima + "§c" + ", you can change it\n by using /lf set maxlife");
                                        } else if(vitaDaSettare < 0) {
                                            // A negative result is refused here. For example, 3.0
                                            // health plus -5 gives -2.0.
                                            player.sendMessage("§6The life can be only a number from 0 to " + vitaMassima + "!");
                                        } else {
                                            // The absolute value computed from current health is
                                            // written, not the amount. A second add therefore
                                            // builds on the result of the first.
                                            target.setHealth(vitaDaSettare);
                                            // The confirmation reports the resulting health.
                                            player.sendMessage("§6You changed the §7" + target.getName() + "§a's life §6to " + vitaDaSettare);
                                            target.sendMessage("§7" + player.getName() + " §6changed §ayour life§7 to §7" + vitaDaSettare);
                                            target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                            player.playNote(player.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                        }
                                    } else {
                                        player.sendMessage("§7" + args[2] + "§6 isn't online or he doesn't exist!");
                                    }
                                } else if(args[1].equalsIgnoreCase("maxlife")) {
                                    Player target = Bukkit.getPlayer(args[2]);
                                    if(target != null) {
                                        // A negative amount lowers the maximum, and this branch
                                        // has no separate check on the sign of the amount.
                                        double life = Double.parseDouble(args[3]);
                                        // The amount is added to the current maximum. A maximum of
                                        // 20.0 with an amount of -4 becomes 16.0. The new maximum
                                        // must be above 0.
                                        double vitaDaSettare = target.getMaxHealth() + life;
                                        if(vitaDaSettare <= 0) {
                                            // A sum of exactly 0 is refused too. For example, a
                                            // maximum of 20.0 with an amount of -20 gives 0.0.
                                            player.sendMessage("§6The max life can be only a number above 0!");
                                        } else {
                                            target.setMaxHealth(vitaDaSettare);
                                            // The confirmation shows the new maximum.
                                            player.sendMessage("§6You changed the §7" + target.getName() + "§a's max life §6to " + vitaDaSettare);
                                            target.sendMessage("§7" + player.getName() + " §6changed §ayour max life§7 to §7" + vitaDaSettare);
                                            target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                            player.playNote(player.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                        }
                                    } else {
                                        player.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                    }
                                } else if(args[1].equalsIgnoreCase("food")) {
                                    Player target = Bukkit.getPlayer(args[2]);
                                    if(target != null) {
                                        // Current and added levels are both ints, so the sum is
                                        // whole, just as set requires for food.
                                        int food = Integer.parseInt(args[3]);
                                        int foodAttuale = target.getFoodLevel();
                                        int foodDaSettare = foodAttuale + food;
                                        // The sum must be at most 20, and the amount itself must
                                        // not be negative; the sum has no lower check of its own.
                                        // With a current level of 15, adding 5 gives 20 and
                                        // passes. Adding 6 gives 21 and is refused, and adding -3
                                        // is refused because the amount is below 0.
                                        if(foodDaSettare <= 20 && food >= 0) {
                                            target.setFoodLevel(foodDaSettare);
                                            // The reported number is the new food level.
                                            player.sendMessage("§6You changed the §afood level§6 of §7" + target.getName() + " §6to " + foodDaSettare);
                                            target.sendMessage("§7" + player.getName() + " §6changed §ayour food level§7 to §7" + foodDaSettare);
                                            target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                            player.playNote(player.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                        } else {
                                            // The refusal shows the target's current food level,
                                            // which is unchanged because nothing was written.
                                            player.sendMessage("§cThe food level can be only a number from 0 to 20!\n" + "§7" + target.getName() + "§a's food level §cis §7" + target.getFoodLevel());
                                        }
                                    } else {
                                        player.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                    }
                                } else {
                                    player.sendMessage("§cCorrect Usage:\n/lf add <life/maxlife/food> <player> <amount>");
                                }
                            }
                        } else if(args[0].equalsIgnoreCase("see")) {
                            // see needs only the stat and a player name, so three arguments are
                            // enough and any extra ones are ignored.
                            if(args.length < 3) {
                                player.sendMessage("§cCorrect Usage:\n/lf see <life/maxlife/food> <player>");
                            } else {
                                if(args[1].equalsIgnoreCase("life")) {
                                    Player target = Bukkit.getPlayer(args[2]);
                                    if(target != null) {
                                        // Hearts are health divided by 2 in double arithmetic, so
                                        // 15.0 health is shown as 7.5 hearts.
                                        player.sendMessage("§7" + target.getName() + "§a's life§6: §7" + target.getHealth() + " §6| §ahis hearts§6: §7" + target.getHealth()/2);
                                        // Only the issuer hears a note on see, because nothing
                                        // about the target changed.
                                        player.playNote(player.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                    } else {
                                        player.sendMessage("§7" + args[2] + "§6 isn't online or he doesn't exist!");
                                    }
                                } else if(args[1].equalsIgnoreCase("maxlife")) {
                                    Player target = Bukkit.getPlayer(args[2]);
                                    if(target != null) {
                                        // Max hearts use the same halving, so a maximum of 20.0 is
                                        // shown as 10.0.
                                        player.sendMessage("§7" + target.getName() + "§a's max life§6: §7" + target.getMaxHealth() + " §6| §ahis max hearts: §7" + target.getMaxHealth()/2);
                                        player.playNote(player.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                    } else {
                                        player.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                    }
                                } else if(args[1].equalsIgnoreCase("food")) {
                                    Player target = Bukkit.getPlayer(args[2]);
                                    if(target != null) {
                                        // The food level is an int and is shown as is, with no
                                        // conversion to another unit.
                                        player.sendMessage("§7" + target.getName() + "§a's food level§6: §7" + target.getFoodLevel());
                                        player.playNote(player.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                    } else {
                                        player.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                    }
                                } else {
                                    // Sent when args[1] is not life, maxlife or food.
                                    player.sendMessage("§cCorrect Usage:\n/lf see <life/maxlife/food> <player> <amount>");
                                }
                            }
                        } else {
                            // Any first argument other than set, add or see gets the full help
                            // text rather than an error.
                            player.sendMessage("§6§lLifeManager§2, a plugin by §c§lExampleDev\n§cCorrect Commands:\n§f/lf set §c- §6Set the player life, maxlife or food level\n§f/lf add §c- §6Add to a player some life, maxlife or food level\n§f/lf see §c- §6See the life, maxlife or food level of a playern\n§f/heal <player> §c- §6Heal you or another player\n§f/feed <player> §c- §6Feed you or another player");
                        }
                    }
                } else {
                    // The denial is sent whatever arguments were given, including none.
                    player.sendMessage("§6§lLifeManager§2, a plugin by §c§lExampleDev\n" + "§cYou don't have permissions to see the list of LifeManager's commands!");
                }
            } else {
                // This branch runs for any sender that is not a Player and applies no permission
                // check. With no arguments it sends the same help text as the player branch.
                if(args.length == 0) {
                    sender.sendMessage("§6§lLifeManager§2, a plugin by §c§lExampleDev\n§cCorrect Commands:\n§f/lf set §c- §6Set the player life, maxlife or food level\n§f/lf add §c- §6Add to a player some life, maxlife or food level\n§f/lf see §c- §6See the life, maxlife or food level of a playern\n§f/heal <player> §c- §6Heal you or another player\n§f/feed <player> §c- §6Feed you or another player");
                } else {
                    // The same set, add and see logic as the player branch follows, with sender
                    // replacing player. The issuer gets no note, because playNote is called only
                    // on Player objects and the sender here is not one.
                    if(args[0].equalsIgnoreCase("set")) {
                        if(args.length < 4 || !isAmount(args)) {
                            sender.sendMessage("§cCorrect Usage:\n/lf set <life/maxlife/food> <player> <amount>");
                        } else {
                            if(args[1].equalsIgnoreCase("life")) {
                                Player target = Bukkit.getPlayer(args[2]);
                                if(target != null) {
                                    // isAmount already parsed this value as a double, so the call
                                    // cannot throw.
                                    double life = Double.parseDouble(args[3]);
                                    double vitaMassima = target.getMaxHealth();
                                    // Same inclusive bounds as the player branch. With a maximum
                                    // of 20.0, 20 passes and 20.5 is refused.
                                    if(vitaMassima < life) {
                                        sender.sendMessage("§c" + "The §amax §7" + target.getName() + "§a's life§c is §7" + vitaMassima + "§c" + ", you can change it\n by using /lf set maxlife");
                                    } else if(life < 0) {
                                        sender.sendMessage("§6The life can be only a number from 0 to " + vitaMassima + "!");
                                    } else {
                                        target.setHealth(life);
                                        sender.sendMessage("§6You changed the §7" + target.getName() + "§a's life §6to " + life);
                                        // Instead of the sender's name, the target sees the fixed
                                        // label The Console.
                                        target.sendMessage("§7The Console §6changed §ayour life§7 to §7" + life);
                                        // Only the target hears the note, because the sender here
                                        // cannot play one.
                                        target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                    }
                                } else {
                                    sender.sendMessage("§7" + args[2] + "§6 isn't online or he doesn't exist!");
                                }
                            } else if(args[1].equalsIgnoreCase("maxlife")) {
                                Player target = Bukkit.getPlayer(args[2]);
                                if(target != null) {
                                    double life = Double.parseDouble(args[3]);
                                    // As in the player branch, only maxima above 0 are accepted,
                                    // with no upper limit.
                                    if(life <= 0) {
                                        sender.sendMessage("§6The max life can be only a number above 0!");
                                    } else {
                                        target.setMaxHealth(life);
                                        sender.sendMessage("§6You changed the §7" + target.getName() + "§a's max life §6to " + life);
                                        // The target is told the new maximum, with the same fixed
                                        // console label.
                                        target.sendMessage("§7The Console §6changed §ayour max life§7 to §7" + life);
                                        target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                    }
                                } else {
                                    sender.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                }
                            } else if(args[1].equalsIgnoreCase("food")) {
                                Player target = Bukkit.getPlayer(args[2]);
                                if(target != null) {
                                    // isAmount already used parseInt here, so a fractional amount
                                    // never reaches this line.
                                    int food = Integer.parseInt(args[3]);
                                    // Same inclusive range as the player branch: 0 through 20.
                                    if(food <= 20 && food >= 0) {
                                        target.setFoodLevel(food);
                                        sender.sendMessage("§6You changed the §afood level§6 of §7" + target.getName() + " §6to " + food);
                                        target.sendMessage("§7The Console §6changed §ayour food level§7 to §7" + food);
                                        target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                    } else {
                                        // The refusal does not show the current level, unlike the
                                        // add food branch.
                                        sender.sendMessage("§6The food level can be only a number from 0 to 20!");
                                    }
                                } else {
                                    sender.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                }
                            } else {
                                sender.sendMessage("§cCorrect Usage:\n/lf set <life/maxlife/food> <player> <amount>");
                            }
                        }
                    } else if(args[0].equalsIgnoreCase("add")) {
                        // The length check short-circuits before isAmount, so the array is never
                        // read past its end.
                        if(args.length < 4 || !isAmount(args)) {
                            sender.sendMessage("§cCorrect Usage:\n/lf add <life/maxlife/food> <player> <amount>");
                        } else {
                            if(args[1].equalsIgnoreCase("life")) {
                                Player target = Bukkit.getPlayer(args[2]);
                                if(target != null) {
                                    // The amount may be negative. Only the resulting sum is
                                    // bounded.
                                    double life = Double.parseDouble(args[3]);
                                    double vitaAttuale = target.getHealth();
                                    double vitaMassima = target.getMaxHealth();
                                    double vitaDaSettare = vitaAttuale + life;
                                    // Same bounds as the player branch: the new health may equal
                                    // the maximum or 0 but not go beyond them.
                                    if(vitaDaSettare > vitaMassima) {
                                        sender.sendMessage("§c" + "The §amax §7" + target.getName() + "§a's life§c is §7" + vitaMassima + "§c" + ", you can change it\n by using /lf set maxlife");
                                    } else if(vitaDaSettare < 0) {
                                        sender.sendMessage("§6The life can be only a number from 0 to " + vitaMassima + "!");
                                    } else {
                                        // The sum is written. For example, 10.0 health plus 2.5
                                        // gives 12.5.
                                        target.setHealth(vitaDaSettare);
                                        sender.sendMessage("§6You changed the §7" + target.getName() + "§a's life §6to " + vitaDaSettare);
                                        target.sendMessage("§7The Console §6changed §ayour life§7 to §7" + vitaDaSettare);
                                        target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                    }
                                } else {
                                    sender.sendMessage("§7" + args[2] + "§6 isn't online or he doesn't exist!");
                                }
                            } else if(args[1].equalsIgnoreCase("maxlife")) {
                                Player target = Bukkit.getPlayer(args[2]);
                                if(target != null) {
                                    double life = Double.parseDouble(args[3]);
                                    // The amount is added to the current maximum. A maximum of
                                    // 20.0 plus 10 becomes 30.0.
                                    double vitaDaSettare = target.getMaxHealth() + life;
                                    // A result of 0 or below is refused, as in the player branch.
                                    if(vitaDaSettare <= 0) {
                                        sender.sendMessage("§6The max life can be only a number above 0!");
                                    } else {
                                        target.setMaxHealth(vitaDaSettare);
                                        sender.sendMessage("§6You changed the §7" + target.getName() + "§a's max life §6to " + vitaDaSettare);
                                        target.sendMessage("§7The Console §6changed §ayour max life§7 to §7" + vitaDaSettare);
                                        target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                    }
                                } else {
                                    sender.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                }
                            } else if(args[1].equalsIgnoreCase("food")) {
                                Player target = Bukkit.getPlayer(args[2]);
                                if(target != null) {
                                    int food = Integer.parseInt(args[3]);
                                    int foodAttuale = target.getFoodLevel();
                                    int foodDaSettare = foodAttuale + food;
                                    // As in the player branch, the amount must be at least 0 and
                                    // the sum at most 20. A level of 18 plus 2 gives 20 and
                                    // passes, while 18 plus 3 gives 21 and is refused.
                                    if(foodDaSettare <= 20 && food >= 0) {
                                        target.setFoodLevel(foodDaSettare);
                                        sender.sendMessage("§6You changed the §afood level§6 of §7" + target.getName() + " §6to " + foodDaSettare);
                                        target.sendMessage("§7The Console §6changed §ayour food level§7 to §7" + foodDaSettare);
                                        target.playNote(target.getLocation(), Instrument.PIANO, Note.flat(1, Note.Tone.C));
                                    } else {
                                        // The reply includes the target's unchanged current food
                                        // level, so the issuer can pick an amount that fits.
                                        sender.sendMessage("§cThe food level can be only a number from 0 to 20!\n" + "§7" + target.getName() + "§a's food level §cis §7" + target.getFoodLevel());
                                    }
                                } else {
                                    sender.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                }
                            } else {
                                sender.sendMessage("§cCorrect Usage:\n/lf add <life/maxlife/food> <player> <amount>");
                            }
                        }
                    } else if(args[0].equalsIgnoreCase("see")) {
                        // Only three arguments are required. Extra ones are ignored.
                        if(args.length < 3) {
                            sender.sendMessage("§cCorrect Usage:\n/lf see <life/maxlife/food> <player>");
                        } else {
                            if(args[1].equalsIgnoreCase("life")) {
                                Player target = Bukkit.getPlayer(args[2]);
                                if(target != null) {
                                    // Hearts are health halved as a double, so 9.0 health is shown
                                    // as 4.5 hearts.
                                    sender.sendMessage("§7" + target.getName() + "§a's life§6: §7" + target.getHealth() + " §6| §ahis hearts§6: §7" + target.getHealth()/2);
                                } else {
                                    sender.sendMessage("§7" + args[2] + "§6 isn't online or he doesn't exist!");
                                }
                            } else if(args[1].equalsIgnoreCase("maxlife")) {
                                Player target = Bukkit.getPlayer(args[2]);
                                if(target != null) {
                                    // The maximum is halved the same way to show max hearts.
                                    sender.sendMessage("§7" + target.getName() + "§a's max life§6: §7" + target.getMaxHealth() + " §6| §ahis max hearts: §7" + target.getMaxHealth()/2);
                                } else {
                                    sender.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                }
                            } else if(args[1].equalsIgnoreCase("food")) {
                                Player target = Bukkit.getPlayer(args[2]);
                                if(target != null) {
                                    // The food level is read and sent with no conversion.
                                    sender.sendMessage("§7" + target.getName() + "§a's food level§6: §7" + target.getFoodLevel());
                                } else {
                                    sender.sendMessage("§7" + args[2] + "§6 isn't online or doesn't exist!");
                                }
                            } else {
                                // Sent when the stat name is not one of the three known stats.
                                sender.sendMessage("§cCorrect Usage:\n/lf see <life/maxlife/food> <player> <amount>");
                            }
                        }
                    } else {
                        // Unknown subcommands from non-player senders also get the full help text.
                        sender.sendMessage("§6§lLifeManager§2, a plugin by §c§lExampleDev\n§cCorrect Commands:\n§f/lf set §c- §6Set the player life, maxlife or food level\n§f/lf add §c- §6Add to a player some life, maxlife or food level\n§f/lf see §c- §6See the life, maxlife or food level of a playern\n§f/heal <player> §c- §6Heal you or another player\n§f/feed <player> §c- §6Feed you or another player");
                    }
                }
            }
            // Every input above gets a reply, so the command counts as handled.
            return true;
        }
        // Returning false tells the server this executor did not handle the command.
        return false;
    }

    // An amount that is not a number, or not a whole number for food, gets the usage hint.
    private boolean isAmount(String[] args) {
        // Only args[1] and args[3] are read, so callers must first make sure there are at least
        // four arguments, as set and add both do. The parsed value is discarded, and the caller
        // parses the same string again.
        try {
            // The stat picks the parser. Food uses parseInt, so 5 passes and 5.5 fails. Any other
            // stat name, including an unknown one, uses parseDouble, so 5.5 passes.
            if(args[1].equalsIgnoreCase("food")) {
                Integer.parseInt(args[3]);
            } else {
                Double.parseDouble(args[3]);
            }
            // Reaching this line means the parse did not throw, so the amount is usable by the
            // matching branch in onCommand.
            return true;
        } catch(NumberFormatException e) {
            // A NumberFormatException from either parser is the only failure caught, and it turns
            // into false, so the caller sends its usage hint.
            return false;
        }
    }

}
