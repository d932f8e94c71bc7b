/*
 * Sets up the data-bound main layout, uses the toolbar as action bar and wires navigation to the
 * drawer and nav view. A destination listener lets the drawer open only on the graph's start
 * destination and hides the Up button on the alarm screen. Up presses go through the same
 * appBarConfiguration.
 */
package net.tornevan.wakening.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import net.tornevan.wakening.R
import net.tornevan.wakening.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSupportActionBar(binding.toolbar)
        drawerLayout = binding.drawerLayout
        val navController = findNavController(R.id.myNavHostFragment)
        NavigationUI.setupActionBarWithNavController(this, navController, drawerLayout)

        // Runs on every navigation, so the drawer lock mode always matches the current
        // destination.
        navController.addOnDestinationChangedListener { nc: NavController, nd: NavDestination, _: Bundle? ->
            if (nd.id == nc.graph.startDestinationId) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            // Alarm screen only; other destinations keep whatever setupActionBarWithNavController
            // sets.
            if (nd.id == R.id.alarmFragment) {
                supportActionBar?.setHomeButtonEnabled(false)
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }

        // The whole graph is passed, so only its start destination counts as top level. The
        // fallback returns false, so Up reports itself unhandled when navigation cannot go up.
        appBarConfiguration = AppBarConfiguration.Builder(
            navController.graph
        )
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
        .build()
        val navView = binding.navView

        NavigationUI.setupWithNavController(navView, navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.myNavHostFragment)
        // Opens the drawer on a top-level destination, otherwise pops back.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }
}
