/*
 * Keeps doctors in one static list that every instance shares, seeds it while it is empty, and
 * adds, deletes by id and lists, printing the outcome of add and delete.
 */
import java.util.ArrayList;
import java.util.List;

public class DoctorRepository implements IRepository<Doctor>{
    /**
     * Static, so all instances and Main's direct reads see the same entries.
     */
    public static List<Doctor> doctorList = new ArrayList<>();

    /**
     * Seeds only an empty list, so a second repository does not add the four seed doctors again.
     */
    DoctorRepository(){
        if (!doctorList.isEmpty()) {
            return;
        }
        Doctor doctor1 = new Doctor();
        doctor1.setId(1);
        doctor1.setName("Emre");
        doctor1.setSurname("Kaya");
        doctor1.setTitle("Associate professor(Doç)");
        doctor1.setDepartment("Heart and Vascular");
        doctorList.add(doctor1);

        Doctor doctor2 = new Doctor();
        doctor2.setId(2);
        doctor2.setName("Burak");
        doctor2.setSurname("Yildiz");
        doctor2.setTitle("Professor(Prof)");
        doctor2.setDepartment("Orthopedics(Orp)");
        doctorList.add(doctor2);

        Doctor doctor3 = new Doctor();
        doctor3.setId(3);
        doctor3.setName("Elif");
        doctor3.setSurname("Arslan");
        doctor3.setTitle("Specialist Doctor(Uz)");
        doctor3.setDepartment("Dermatology(Dr)");
        doctorList.add(doctor3);

        Doctor doctor4 = new Doctor();
        doctor4.setId(4);
        doctor4.setName("Zeynep");
        doctor4.setSurname("Polat");
        doctor4.setTitle("Professor(Prof)");
        doctor4.setDepartment("Dermatology(Dr)");
        doctorList.add(doctor4);
    }

    @Override
    public void add(Doctor entity) {
        if (entity != null) {
            doctorList.add(entity);
            System.out.println("Doctor added");
        } else {
            System.out.println("Could not add doctor");
        }
    }

    @Override
    public void delete(int id) {
        // removeIf drops every doctor with that id, so duplicates all go in one call.
        boolean status = doctorList.removeIf(doctor -> doctor.getId() == id);

        System.out.println(status ? "Deleted doctor" : "Doctor not found");
    }

    @Override
    public List<Doctor> list() {
        // Returns the live list itself, not a copy.
        return doctorList;
    }

}
